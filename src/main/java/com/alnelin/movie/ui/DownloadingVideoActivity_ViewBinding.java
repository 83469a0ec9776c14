/*
 * Binds the downloading-video screen's views into a DownloadingVideoActivity and wires four click
 * listeners, then undoes all of it in unbind. The constructor looks up each required view by id in
 * the source view and stores it in the target's fields. For each clickable view it also keeps the
 * view in a private field, so unbind can detach that listener later. unbind may run only once: it
 * nulls target first, so a second call fails its null check.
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

public class DownloadingVideoActivity_ViewBinding implements Unbinder {
  private DownloadingVideoActivity target;

  /**
   * Holds the same view as target.mDeleteBtn, so unbind can still clear its listener after the
   * target field has been nulled.
   */
  private View deleteBtnView;

  private View selectBtnView;

  private View menuView;

  private View arrowView;

  @UiThread
  public DownloadingVideoActivity_ViewBinding(final DownloadingVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_downloading_video_video_list, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloading_video_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    // Butterknife uses the description string in its error if the id is missing; here it names
    // both the field and the click method bound to this one view.
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn' and method 'deleteAllSelectedItems'");
    target.mDeleteBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DeleteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn' and method 'selectOrUnSelectAllItems'");
    target.mSelectBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn'", TextView.class);
    selectBtnView = view;
    view.setOnClickListener(new DownloadingSelectAllClick(this, target));
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloading_video_tool_bar, "field 'mToolBarLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_menu, "field 'mMenu' and method 'onClick'");
    target.mMenu = Utils.castView(view, R.id.tool_bar_menu, "field 'mMenu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DownloadingActivityClick(this, target));
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'mCacheSize'", TextView.class);
    target.mCachsSizeBar = Utils.findRequiredView(source, R.id.cache_size_bar, "field 'mCachsSizeBar'");
    // The arrow has no field on the target, only a click handler, so arrowView is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onClick'");
    arrowView = view;
    view.setOnClickListener(new DownloadingClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingVideoActivity target = this.target;
    // A second unbind call ends here, because the first call already set target to null.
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

    // Listeners are detached before the references are dropped; otherwise the views would keep
    // listener objects that refer to the activity.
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
