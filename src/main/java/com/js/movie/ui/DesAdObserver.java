/*
 * Fills one of three ad slots on a VideoDesActivity from a PhAdResult. The position given at
 * construction picks which views and which info field receive the first ad's thumbnail, title and
 * ad tag image. An impression is then reported through the activity's adApi. Results that come
 * after the activity is destroyed are ignored, as are those with a code other than 1 and those
 * with no ads or no resource. Errors are only reported.
 */
package com.js.movie.ui;

import com.bumptech.glide.Glide;
import com.js.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.PhAdResult;
import com.js.movie.bean.ResourceInfo;
import com.alnelin.ErrorReporter;

import io.reactivex.Observer;

import java.util.List;

class DesAdObserver implements Observer<PhAdResult> {
  private final VideoDesActivity activity;

  /**
   * Slot selector: 1 top, 2 middle, 3 bottom; any other value leaves every slot untouched and
   * reports nothing.
   */
  private final int position;

  DesAdObserver(VideoDesActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override public void onSubscribe(io.reactivex.disposables.Disposable d) {
  }

  @Override public void onNext(PhAdResult phAdResult) {
    showAd(phAdResult);
  }

  public void showAd(PhAdResult phAdResult) {
    // Skips results that arrive after the activity is destroyed, so no views of a finished screen
    // are touched.
    if (!activity.isDestroyed()) {
      if (phAdResult.getCode() == 1 && phAdResult.getData() != null
          && phAdResult.getData().getAds() != null) {
        List<AdInfo> ads = phAdResult.getData().getAds();
        if (ads.size() > 0) {
          // Only the first ad in the list is shown; any further entries are ignored.
          AdInfo adInfo = ads.get(0);
          if (adInfo != null && adInfo.getResource() != null) {
            ResourceInfo info = adInfo.getResource();
            if (position == 1) {
              // The AdInfo is kept on the activity so the slot's ad can be referenced after this
              // callback.
              activity.topAdInfo = adInfo;
              Glide.with(activity.context).load(info.getThumb())
                  .ʻ().into(activity.iv_top_ad_big);
              activity.tv_top_ad_title.setText(adInfo.getTitle());
              activity.iv_ad_tag_top.setImageResource(R.drawable.jk_ad_logo);
              // Each slot reports with its own ad source value; here it is topAd's, the middle
              // slot uses middleAd and the bottom slot uses videoBottomAd.
              activity.adApi.reportAdShown(info.getId(), adInfo.getPlanid(),
                  adInfo.getZoneid(), activity.topAd.getFrom());
            } else if (position == 2) {
              activity.middleAdInfo = adInfo;
              Glide.with(activity.context).load(info.getThumb())
                  .ʻ().into(activity.iv_middle_ad_big);
              activity.tv_middle_ad_title.setText(adInfo.getTitle());
              activity.iv_ad_tag_middle.setImageResource(R.drawable.jk_ad_logo);
              activity.adApi.reportAdShown(info.getId(), adInfo.getPlanid(),
                  adInfo.getZoneid(), activity.middleAd.getFrom());
            } else if (position == 3) {
              activity.bottomAdInfo = adInfo;
              Glide.with(activity.context).load(info.getThumb())
                  .ʻ().into(activity.iv_bottom_ad_big);
              activity.tv_bottom_ad_title.setText(adInfo.getTitle());
              activity.iv_ad_tag_bottom.setImageResource(R.drawable.jk_ad_logo);
              activity.adApi.reportAdShown(info.getId(), adInfo.getPlanid(),
                  adInfo.getZoneid(), activity.videoBottomAd.getFrom());
            }
          }
        }
      }
    }
  }

  @Override public void onError(Throwable e) {
    ErrorReporter.report(e);
  }

  @Override public void onComplete() {
  }
}
