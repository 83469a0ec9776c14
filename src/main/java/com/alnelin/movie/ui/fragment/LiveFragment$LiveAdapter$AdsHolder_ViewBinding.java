/*
 * Wires an AdsHolder's ad title, big image and tag image to views found in its item layout, and
 * routes clicks on the outer ad container to the holder through a LiveAdsClickListener built from
 * this binding and the holder. unbind reverses each step so the holder and the container stop
 * referencing each other.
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

public class LiveFragment$LiveAdapter$AdsHolder_ViewBinding implements Unbinder {
  private LiveFragment.LiveAdapter.AdsHolder target;

  /**
   * Kept only so unbind can detach the click listener installed on it.
   */
  private View nativeOuterView;

  @UiThread
  public LiveFragment$LiveAdapter$AdsHolder_ViewBinding(final LiveFragment.LiveAdapter.AdsHolder target, View source) {
    this.target = target;

    View view;
    target.tv_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tv_ad_title'", TextView.class);
    target.iv_ad_big = Utils.findRequiredViewAsType(source, R.id.iv_ad_big, "field 'iv_ad_big'", ImageView.class);
    target.iv_ad_tag = Utils.findRequiredViewAsType(source, R.id.iv_ad_tag, "field 'iv_ad_tag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.native_outer_view, "method 'OnClick'");
    nativeOuterView = view;
    view.setOnClickListener(new LiveAdsClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment.LiveAdapter.AdsHolder target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_ad_title = null;
    target.iv_ad_big = null;
    target.iv_ad_tag = null;

    nativeOuterView.setOnClickListener(null);
    nativeOuterView = null;

    this.target = null;
  }
}
