/*
 * Looks up FLFragment's refresh layout, video list, loading image, error text and loading panel in
 * the inflated view and assigns them to its fields. It also hooks click listeners to the loading
 * panel and the back arrow. Those two views are kept in fields so that unbind can detach their
 * listeners. unbind then clears every field it set, and it works only once.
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
 * Binds the feed list, its refresh layout, the loading panel (tap to retry) and the back arrow.
 */
public class FLFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind fail.
   */
  private FLFragment target;
  private View viewLlLoading;
  private View viewIvBack;

  @UiThread
  public FLFragment_ViewBinding(final FLFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_videos, "field 'recyclerView'", XRecycleView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingView'", ImageView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mErrorText'", TextView.class);
    // The description names both the field and the method because this one view backs the
    // mLoadingLayout field and the retry click.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingLayout' and method 'OnClick'");
    target.mLoadingLayout = Utils.castView(view, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
    viewLlLoading = view;
    view.setOnClickListener(new ChannelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewIvBack = view;
    view.setOnClickListener(new FLFragmentBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FLFragment target = this.target;
    // A second call finds the target already cleared and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.mLoadingView = null;
    target.mErrorText = null;
    target.mLoadingLayout = null;

    // Detaching the listeners drops their reference to the fragment, since each was built with the
    // target.
    viewLlLoading.setOnClickListener(null);
    viewLlLoading = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
