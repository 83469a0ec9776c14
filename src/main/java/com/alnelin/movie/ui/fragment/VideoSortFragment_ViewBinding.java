/*
 * Fills VideoSortFragment's @BindView fields from the inflated layout when ButterKnife.bind runs
 * in onCreateView, and puts the retry listener on the loading panel. unbind clears the five fields
 * and the listener, and throws if called twice.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;

/**
 * Binds the ranking list, its refresh layout and the loading panel, which retries when tapped.
 */
public class VideoSortFragment_ViewBinding implements Unbinder {
  private VideoSortFragment target;
  /**
   * Holds the panel separately so unbind can remove its listener after mLLLoading has been nulled.
   */
  private View viewLlLoading;

  @UiThread
  public VideoSortFragment_ViewBinding(final VideoSortFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_videos, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mIvLoadingName = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mIvLoadingName'", TextView.class);
    // The panel is fetched once, cast into mLLLoading and given the listener, so clickRefresh's
    // setClickable calls act on the very view that carries this listener.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLLLoading' and method 'clickRefresh'");
    target.mLLLoading = Utils.castView(view, R.id.ll_loading, "field 'mLLLoading'", LinearLayout.class);
    viewLlLoading = view;
    view.setOnClickListener(new VideoSortRefreshClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSortFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mIvLoading = null;
    target.mIvLoadingName = null;
    target.mLLLoading = null;

    viewLlLoading.setOnClickListener(null);
    viewLlLoading = null;
  }
}
