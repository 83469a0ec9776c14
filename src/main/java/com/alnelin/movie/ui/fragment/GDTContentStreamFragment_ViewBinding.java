/*
 * Binds GDTContentStreamFragment's five view fields by id from the inflated layout; Utils fails
 * when a required view is missing or has the wrong type. It also sends the loading panel's clicks
 * to a GDTContentStreamClickListener built with this binding and the fragment. unbind undoes all
 * of this: it nulls the fields, removes the click listener and drops the fragment reference, so a
 * second unbind throws IllegalStateException.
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

public class GDTContentStreamFragment_ViewBinding implements Unbinder {
  private GDTContentStreamFragment target;

  private View loadingLayoutView;

  @UiThread
  public GDTContentStreamFragment_ViewBinding(final GDTContentStreamFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fg_home_rec_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fg_rec_home_swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The loading panel is looked up once and kept in loadingLayoutView, so unbind can still
    // remove its click listener after the fragment's field is nulled.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingLayout' and method 'OnClick'");
    target.mLoadingLayout = Utils.castView(view, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
    loadingLayoutView = view;
    view.setOnClickListener(new GDTContentStreamClickListener(this, target));
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingView'", ImageView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mErrorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDTContentStreamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLoadingLayout = null;
    target.mLoadingView = null;
    target.mErrorText = null;

    loadingLayoutView.setOnClickListener(null);
    loadingLayoutView = null;
  }
}
