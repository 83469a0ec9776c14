/*
 * Binds a BaiduBanner row to its layout the same way. The title text, big image and tag image are
 * found by id and written into the holder, and debounced clicks on the outer ad container call the
 * holder's clickItem. unbind clears those fields and the listener, and its null check on target
 * makes any call after the first throw.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.js.movie.R;

public class LiveFragment$LiveAdapter$BaiduBanner_ViewBinding implements Unbinder {
  private LiveFragment.LiveAdapter.BaiduBanner target;

  private View viewNativeOuter;

  @UiThread
  public LiveFragment$LiveAdapter$BaiduBanner_ViewBinding(
      final LiveFragment.LiveAdapter.BaiduBanner target, View source) {
    this.target = target;

    View view;
    target.tv_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tv_ad_title'", TextView.class);
    target.iv_ad_big = Utils.findRequiredViewAsType(source, R.id.iv_ad_big, "field 'iv_ad_big'", ImageView.class);
    target.iv_ad_tag = Utils.findRequiredViewAsType(source, R.id.iv_ad_tag, "field 'iv_ad_tag'", ImageView.class);
    // findRequiredView throws if the layout has no native_outer_view; this holder inflates the
    // same item_main_big_ad layout that AdsHolder uses.
    view = Utils.findRequiredView(source, R.id.native_outer_view, "method 'clickItem'");
    viewNativeOuter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItem(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment.LiveAdapter.BaiduBanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ad_title = null;
    target.iv_ad_big = null;
    target.iv_ad_tag = null;

    // The listener is detached before the reference is dropped, so the row no longer calls into
    // the cleared holder.
    viewNativeOuter.setOnClickListener(null);
    viewNativeOuter = null;
  }
}
