/*
 * Looks up OfflineCacheActivity's views in the inflated layout, fills the activity's fields, and
 * gives each of the four clickable views a click listener that holds this binding and the
 * activity. The clickable views are kept here so unbind can detach them. unbind clears every bound
 * field, removes the listeners and throws if run a second time.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;
import com.alnelin.movie.widget.EmptyLayout;

/**
 * Binds OfflineCacheActivity's views: the back arrow and the edit menu (onClick), and the select
 * all and delete buttons of the edit tool bar.
 */
public class OfflineCacheActivity_ViewBinding implements Unbinder {
  private OfflineCacheActivity target;

  /**
   * The back arrow is not a field of the activity, so this is the only reference unbind has to it.
   */
  private View arrowView;

  private View menuView;

  private View selectBtnView;

  private View deleteBtnView;

  @UiThread
  public OfflineCacheActivity_ViewBinding(OfflineCacheActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description if an id is missing or has another type,
    // so a layout mismatch fails at bind time.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_offline_cache_list, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_offline_cache_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_offline_cache_tool_bar, "field 'mToolBarLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onClick'");
    arrowView = view;
    // The arrow and the menu both reach the activity's onClick, through two different listener
    // classes.
    view.setOnClickListener(new OfflineCacheClickListener1(this, target));
    // mMenu comes from the same view that gets the click listener, and castView checks it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tool_bar_menu, "field 'mMenu' and method 'onClick'");
    target.mMenu = Utils.castView(view, R.id.tool_bar_menu, "field 'mMenu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new OfflineCacheClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn' and method 'selectOrUnselectAllItems'");
    target.mSelectBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn'", TextView.class);
    selectBtnView = view;
    view.setOnClickListener(new SelectAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn' and method 'deleteAllSelectedItems'");
    target.mDeleteBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DeleteAllClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineCacheActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is set to null first, so a repeat call hits the check above.
    this.target = null;

    target.mRecycleView = null;
    target.mEmptyLayout = null;
    target.mToolBarLayout = null;
    target.mMenu = null;
    target.mSelectBtn = null;
    target.mDeleteBtn = null;

    // Detaching the listeners drops the views' references to this binding and the activity.
    arrowView.setOnClickListener(null);
    arrowView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
  }
}
