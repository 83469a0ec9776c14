/*
 * Binds LiveFragment's fields to views in its layout by id. It sends debounced clicks on the back
 * button to onBack and on the loading overlay to reLoad. Every lookup is required, so a missing id
 * makes the constructor throw. unbind nulls each bound field and removes both listeners; it clears
 * target first, so calling it again throws.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.js.movie.R;
import com.js.movie.widget.XRecycleView;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  private View viewBack;

  private View viewLoading;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    target.xRecycleView = Utils.findRequiredViewAsType(source, R.id.subject_detail_layout, "field 'xRecycleView'", XRecycleView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the mBack field and its click handler; castView checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onBack'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
    target.mShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mShare'", ImageView.class);
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
    // In the same way, ll_loading becomes both mLoadingView and the tap target for reLoad, which
    // is how the retry prompt works.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'reLoad'");
    target.mLoadingView = Utils.castView(view, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
    viewLoading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reLoad(v);
      }
    });
    target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLaodImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, LiveFragment's showLoading and hideLoading see a null mLoadingView and do
    // nothing.
    target.xRecycleView = null;
    target.mTitle = null;
    target.swipeRefreshLayout = null;
    target.mBack = null;
    target.mShare = null;
    target.mLoadText = null;
    target.mLoadingView = null;
    target.mLaodImg = null;

    // The two clickable views are kept in their own fields so that their listeners can be removed
    // after the fragment's references are cleared.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLoading.setOnClickListener(null);
    viewLoading = null;
  }
}
