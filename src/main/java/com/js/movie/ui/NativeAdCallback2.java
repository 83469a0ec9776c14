/*
 * Native-ad listener that stores the first loaded ad on the article activity and then calls
 * onLoadComplete. A no-ad response calls onLoadComplete too, so the activity continues in both
 * cases.
 */
package com.js.movie.ui;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

final class NativeAdCallback2 implements NativeAD.NativeAdListener {
  final BaseArticleActivity activity;

  NativeAdCallback2(BaseArticleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onADLoaded(List<NativeADDataRef> ads) {
    // An empty list leaves the activity's nativeAd as it was.
    if (ads.size() > 0) {
      activity.nativeAd = ads.get(0);
    }
    activity.onLoadComplete();
  }

  @Override
  public void onNoAD(AdError error) {
    activity.onLoadComplete();
  }

  @Override
  public void onADStatusChanged(NativeADDataRef ad) {

  }

  @Override
  public void onADError(NativeADDataRef ad, AdError error) {

  }
}
