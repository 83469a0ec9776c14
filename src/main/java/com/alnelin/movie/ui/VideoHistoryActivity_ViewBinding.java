/*
 * Finds the activity's views in the source view and stores them in its fields, checking each type
 * except mBack. The select-all and delete buttons get listener objects that hold both this binding
 * and the activity; unbind clears the fields, detaches those listeners, and works once only.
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
 * Binds the views of VideoHistoryActivity. The select-all and delete buttons both go to OnCLick;
 * the back arrow and the edit menu get their listeners in initView.
 */
public class VideoHistoryActivity_ViewBinding implements Unbinder {
  private VideoHistoryActivity target;

  /**
   * Kept after binding so unbind can still detach its listener after the activity's fields are
   * cleared.
   */
  private View selectBtnView;

  private View deleteBtnView;

  @UiThread
  public VideoHistoryActivity_ViewBinding(final VideoHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_video_history_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_video_history_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_video_history_tool_bar, "field 'mToolBarLayout'", LinearLayout.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.tool_bar_menu, "field 'mMenu'", TextView.class);
    target.mBack = Utils.findRequiredView(source, R.id.tool_bar_arrow, "field 'mBack'");
    // One lookup serves both the field and the listener; the description names both, for the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn' and method 'OnCLick'");
    target.mSelectBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn'", TextView.class);
    selectBtnView = view;
    view.setOnClickListener(new VideoHistoryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn' and method 'OnCLick'");
    target.mDeleteBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new VideoHistoryAltClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHistoryActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.mToolBarLayout = null;
    target.mMenu = null;
    target.mBack = null;
    target.mSelectBtn = null;
    target.mDeleteBtn = null;

    // Removing the listeners leaves the buttons holding no reference to this binding or the
    // activity.
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
  }
}
