/*
 * Looks up DownloadedVideoActivity's views in the inflated source view, stores the ones it keeps
 * as fields on the activity, and gives each clickable view one click listener that holds this
 * binding and the activity. The five clickable views are also kept here, because unbind needs them
 * to detach the listeners. The constructor must run before the activity uses its bound fields.
 * unbind runs at most once, and after it those fields are null.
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

/**
 * Binds DownloadedVideoActivity's views: the back arrow, the edit menu and "download more"
 * (onClick), and the select all and delete buttons of the edit tool bar.
 */
public class DownloadedVideoActivity_ViewBinding implements Unbinder {
  private DownloadedVideoActivity target;

  /**
   * Kept only so unbind can remove its listener; the arrow is not a field of the activity.
   */
  private View arrowView;

  private View menuView;

  private View moreView;

  private View selectBtnView;

  private View deleteBtnView;

  @UiThread
  public DownloadedVideoActivity_ViewBinding(DownloadedVideoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw with the quoted description when an id is missing or
    // has the wrong type, so a layout change fails here and not later.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_list, "field 'mRecycleView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_tool_bar, "field 'mToolBarLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onClick'");
    arrowView = view;
    view.setOnClickListener(new DownloadedClickListener(this, target));
    // One lookup serves both the mMenu field and its click listener; castView then checks the
    // view's type.
    view = Utils.findRequiredView(source, R.id.tool_bar_menu, "field 'mMenu' and method 'onClick'");
    target.mMenu = Utils.castView(view, R.id.tool_bar_menu, "field 'mMenu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DownloadedItemClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.activity_downloaded_video_more, "method 'onClick'");
    moreView = view;
    // The menu and the more button get separate instances of the same listener class, and both are
    // routed to onClick.
    view.setOnClickListener(new DownloadedItemClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn' and method 'selectOrUnselectAllItems'");
    target.mSelectBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn'", TextView.class);
    selectBtnView = view;
    view.setOnClickListener(new DownloadedSelectAllListener(this, target));
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn' and method 'deleteAllSelectedItems'");
    target.mDeleteBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DownloadedDeleteAllClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedVideoActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mTitle = null;
    target.mToolBarLayout = null;
    target.mMenu = null;
    target.mSelectBtn = null;
    target.mDeleteBtn = null;

    // Removing the listeners drops the references the views hold to this binding and the activity.
    arrowView.setOnClickListener(null);
    arrowView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
  }
}
