/*
 * Looks up the watch-list screen's list, empty layout, tool bar and three buttons and stores them
 * on the activity. It then attaches one listener each to the delete button, the select button, the
 * menu and the back arrow. The four click views are kept in fields so that unbind can remove their
 * listeners. unbind throws if it is called a second time.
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
 * Binds the views and click handlers of VideoMenuActivity. The menu and the back arrow share
 * onClick; select-all and delete have their own handlers.
 */
public class VideoMenuActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind finds null and throws.
   */
  private VideoMenuActivity target;

  private View deleteBtnView;

  private View selectBtnView;

  private View menuView;

  private View arrowView;

  @UiThread
  public VideoMenuActivity_ViewBinding(final VideoMenuActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id throws with the quoted description, so a layout without one of these views
    // fails when the binding is made.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_video_menu_list, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_video_menu_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_video_menu_tool_bar, "field 'mToolBarLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn' and method 'deleteAllSelectedItems'");
    target.mDeleteBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new VideoMenuDeleteSelectedClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn' and method 'selectOrUnselectAllItems'");
    target.mSelectBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn'", TextView.class);
    selectBtnView = view;
    view.setOnClickListener(new VideoMenuSelectAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tool_bar_menu, "field 'mMenu' and method 'onClick'");
    target.mMenu = Utils.castView(view, R.id.tool_bar_menu, "field 'mMenu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new VideoMenuClickListener(this, target));
    // The arrow is looked up only for its listener, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onClick'");
    arrowView = view;
    view.setOnClickListener(new VideoMenuAltClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of the old layout.
    target.mRecycleView = null;
    target.mEmptyLayout = null;
    target.mToolBarLayout = null;
    target.mDeleteBtn = null;
    target.mSelectBtn = null;
    target.mMenu = null;

    // Each listener is removed before its view reference is dropped. All four views were set in
    // the constructor, so none is null here, because the check above stops a repeated unbind.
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
