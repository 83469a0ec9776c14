/*
 * Listens to a native ad's state for the LiveFragment GDTBanner holder. It reacts only to
 * onPrepared, by showing native_outer_view; close, error and render events are ignored.
 */
package com.js.movie.ui.fragment;

import android.view.View;
import com.qq.e.comm.util.AdError;
import com.alnelin.NativeAdManager;

class GdtBannerListener implements NativeAdManager.AdStateListener {
  final com.js.movie.ui.fragment.LiveFragment.LiveAdapter.GDTBanner banner;

  GdtBannerListener(com.js.movie.ui.fragment.LiveFragment.LiveAdapter.GDTBanner gdtbanner) {
    this.banner = gdtbanner;
  }

  @Override
  public void onClosed() {
  }

  @Override
  public void onError(AdError aderror) {
  }

  @Override
  public void onPrepared() {
    // The container appears once the ad is prepared.
    banner.native_outer_view.setVisibility(View.VISIBLE);
  }

  @Override
  public void onRendered() {
  }
}
