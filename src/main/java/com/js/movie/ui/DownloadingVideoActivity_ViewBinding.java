/*
 * Binds the downloading screen's views to DownloadingVideoActivity fields and wires four clickable
 * views to listener objects. The constructor looks up each id in the source view and casts it
 * where a field needs a specific type. It keeps the clickable views in this binding and attaches
 * listeners that hold both the binding and the activity. unbind may run only once; afterwards the
 * activity's fields and those stored views are null and the listeners are detached.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;
import com.js.movie.widget.EmptyLayout;

public class DownloadingVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds it null and throws.
   */
  private DownloadingVideoActivity target;

  /**
   * Clickable views are kept here only so unbind can later detach their listeners.
   */
  private View menuView;

  private View deleteBtnView;

  private View selectBtnView;

  private View arrowView;

  @UiThread
  public DownloadingVideoActivity_ViewBinding(final DownloadingVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout; the quoted description
    // names the field or method in that error message.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_downloading_video_video_list, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloading_video_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    // Found as a plain View first because one view serves both the mDeleteBtn field and the click
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn' and method 'deleteAllSelectedItems'");
    target.mDeleteBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DownloadingDeleteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn' and method 'selectOrUnSelectAllItems'");
    target.mSelectBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn'", TextView.class);
    selectBtnView = view;
    view.setOnClickListener(new DownloadingSelectClickListener(this, target));
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloading_video_tool_bar, "field 'mToolBarLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_menu, "field 'mMenu' and method 'onClick'");
    target.mMenu = Utils.castView(view, R.id.tool_bar_menu, "field 'mMenu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DownloadingClickListener(this, target));
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'mCacheSize'", TextView.class);
    target.mCachsSizeBar = Utils.findRequiredView(source, R.id.cache_size_bar, "field 'mCachsSizeBar'");
    // The arrow is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onClick'");
    arrowView = view;
    view.setOnClickListener(new DownloadingClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingVideoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mEmptyLayout = null;
    target.mDeleteBtn = null;
    target.mSelectBtn = null;
    target.mToolBarLayout = null;
    target.mMenu = null;
    target.mCacheSize = null;
    target.mCachsSizeBar = null;

    // Listeners are cleared before the references are dropped, so the views stop holding listener
    // objects that point back to the activity.
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}
