/*
 * Fills VideoFragment's list, refresh layout, double-tap hint and loading views from an inflated
 * layout, and wires the loading panel's retry tap. The panel is looked up once, then both cast
 * into mLoadingLayout and given a listener. unbind later clears the six target fields and that
 * listener, and throws if called again.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;
import com.alnelin.movie.widget.XRecycleView;

/**
 * Binds the short video list, its refresh layout, the double-tap hint and the loading panel,
 * which retries (OnClick) when tapped.
 */
public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;
  /**
   * A separate reference to the panel, so its listener can still be removed once
   * target.mLoadingLayout is null.
   */
  private View viewLlLoading;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fg_video_recycle_view, "field 'mRecyclerView'", XRecycleView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fg_video_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mDoubleClick = Utils.findRequiredViewAsType(source, R.id.video_double_click, "field 'mDoubleClick'", ImageView.class);
    // mErrorText and mLoadingView are the text and the image of the loading panel; both are
    // required, so a layout without either id makes the constructor throw.
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mErrorText'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingLayout' and method 'OnClick'");
    target.mLoadingLayout = Utils.castView(view, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
    viewLlLoading = view;
    view.setOnClickListener(new VideoFragmentClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mDoubleClick = null;
    target.mErrorText = null;
    target.mLoadingView = null;
    target.mLoadingLayout = null;

    // The listener is removed after the fields are cleared; it was built with this binding and the
    // target.
    viewLlLoading.setOnClickListener(null);
    viewLlLoading = null;
  }
}
