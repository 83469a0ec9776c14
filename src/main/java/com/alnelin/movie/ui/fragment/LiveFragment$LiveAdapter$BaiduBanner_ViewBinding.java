/*
 * Binds a BaiduBanner holder's title, big image and tag image from its item layout, and sends
 * clicks on the outer ad container through a BaiduBannerClickListener2 built from this binding and
 * the holder. unbind undoes these steps in the same order.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

public class LiveFragment$LiveAdapter$BaiduBanner_ViewBinding implements Unbinder {
  private LiveFragment.LiveAdapter.BaiduBanner target;

  private View nativeOuterView;

  @UiThread
  public LiveFragment$LiveAdapter$BaiduBanner_ViewBinding(final LiveFragment.LiveAdapter.BaiduBanner target, View source) {
    this.target = target;

    View view;
    target.tv_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tv_ad_title'", TextView.class);
    target.iv_ad_big = Utils.findRequiredViewAsType(source, R.id.iv_ad_big, "field 'iv_ad_big'", ImageView.class);
    target.iv_ad_tag = Utils.findRequiredViewAsType(source, R.id.iv_ad_tag, "field 'iv_ad_tag'", ImageView.class);
    // Required lookup: if the layout lacks native_outer_view, ButterKnife fails during
    // construction with an error naming method 'clickItem'.
    view = Utils.findRequiredView(source, R.id.native_outer_view, "method 'clickItem'");
    nativeOuterView = view;
    view.setOnClickListener(new BaiduBannerClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment.LiveAdapter.BaiduBanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_ad_title = null;
    target.iv_ad_big = null;
    target.iv_ad_tag = null;

    // The listener is cleared before the reference is dropped, since afterwards nothing here could
    // reach the view to remove it.
    nativeOuterView.setOnClickListener(null);
    nativeOuterView = null;

    this.target = null;
  }
}
