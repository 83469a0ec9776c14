/*
 * Connects VideoDepotActivity to its layout by storing fourteen views found by id on the
 * activity's fields. The menu info layout is stored too and is also a click target. Three views
 * get listener objects that hold this binding and the activity, and their references are kept so
 * unbind can detach them. Unbind clears every field it set and then the listeners, and it fails if
 * called a second time.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;
import com.alnelin.movie.widget.XRecycleView;

public class VideoDepotActivity_ViewBinding implements Unbinder {
  private VideoDepotActivity target;

  private View viewMenuInfoLayout;

  private View viewFind;

  private View viewToolBarArrow;

  @UiThread
  public VideoDepotActivity_ViewBinding(final VideoDepotActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is of another
    // type; the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.depot_recycle_view, "field 'recyclerView'", XRecycleView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.depot_tab_menu, "field 'mMenuLayout'", LinearLayout.class);
    // Three scroll containers and, below, their three LinearLayouts are bound in matching order:
    // genres, area, time.
    target.mGenresMenuRecycle = Utils.findRequiredViewAsType(source, R.id.depot_tab_genres_scroll, "field 'mGenresMenuRecycle'", HorizontalScrollView.class);
    target.mAreaMenuRecycle = Utils.findRequiredViewAsType(source, R.id.depot_tab_area_scroll, "field 'mAreaMenuRecycle'", HorizontalScrollView.class);
    target.mTimeMenuRecycle = Utils.findRequiredViewAsType(source, R.id.depot_tab_time_scroll, "field 'mTimeMenuRecycle'", HorizontalScrollView.class);
    target.mGenresMenuLayout = Utils.findRequiredViewAsType(source, R.id.depot_genres_layout, "field 'mGenresMenuLayout'", LinearLayout.class);
    target.mAreaMenuLayout = Utils.findRequiredViewAsType(source, R.id.depot_area_layout, "field 'mAreaMenuLayout'", LinearLayout.class);
    target.mTimeMenuLayout = Utils.findRequiredViewAsType(source, R.id.depot_time_layout, "field 'mTimeMenuLayout'", LinearLayout.class);
    target.mMenuInfo = Utils.findRequiredViewAsType(source, R.id.menu_info_text, "field 'mMenuInfo'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTitleView'", TextView.class);
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
    target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLaodImg'", ImageView.class);
    // The menu info layout is found once and serves both the field and the click listener;
    // castView requires a RelativeLayout.
    View view = Utils.findRequiredView(source, R.id.menu_info_layout, "field 'mMenuInfoLayout' and method 'onClick'");
    target.mMenuInfoLayout = Utils.castView(view, R.id.menu_info_layout, "field 'mMenuInfoLayout'", RelativeLayout.class);
    viewMenuInfoLayout = view;
    // Each of the three listeners is a separate class that receives this binding and the activity.
    view.setOnClickListener(new VideoDepotFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_find, "method 'onClick'");
    viewFind = view;
    view.setOnClickListener(new VideoDepotSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onClick'");
    viewToolBarArrow = view;
    view.setOnClickListener(new VideoDepotThirdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDepotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeat call hit the check above instead of clearing
    // twice.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.mMenuLayout = null;
    target.mGenresMenuRecycle = null;
    target.mAreaMenuRecycle = null;
    target.mTimeMenuRecycle = null;
    target.mGenresMenuLayout = null;
    target.mAreaMenuLayout = null;
    target.mTimeMenuLayout = null;
    target.mMenuInfo = null;
    target.mTitleView = null;
    target.mLoadText = null;
    target.mLoadingView = null;
    target.mLaodImg = null;
    target.mMenuInfoLayout = null;

    // Listeners are detached after the fields are cleared, so the views no longer reference
    // objects that hold the activity.
    viewMenuInfoLayout.setOnClickListener(null);
    viewMenuInfoLayout = null;
    viewFind.setOnClickListener(null);
    viewFind = null;
    viewToolBarArrow.setOnClickListener(null);
    viewToolBarArrow = null;
  }
}
