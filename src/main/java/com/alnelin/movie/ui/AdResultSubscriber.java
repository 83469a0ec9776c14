/*
 * RxJava observer that turns an ad-server response into an ad shown on the player activity. A
 * usable result fills the ad overlay views, tags the ad view with the ad's identifiers, loads the
 * image with Glide, reports an impression and posts handler message 5. A rejected result or a
 * stream error resets the activity's ad state and calls showPreparing instead. Activity fields and
 * views are written directly, so on Android the results must be delivered on the main thread.
 */
package com.alnelin.movie.ui;

import android.view.View;

import com.bumptech.glide.Glide;
import com.alnelin.R;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.AdsInfo;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.ResourceInfo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AdResultSubscriber implements Observer<PhAdResult> {

    private final VideoPlayerActivity activity;
    /**
     * Supplies the from value used in the view tag and the impression report; this value never
     * comes from the response.
     */
    private final AdsInfo adsInfo;

    AdResultSubscriber(VideoPlayerActivity videoPlayerActivity, AdsInfo adsInfo) {
        this.activity = videoPlayerActivity;
        this.adsInfo = adsInfo;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(PhAdResult phAdResult) {
        handleAdResult(phAdResult);
    }

    @Override
    public void onError(Throwable e) {
        // Stream errors take the same reset path as a rejected response: adDuration becomes -1,
        // pending message 5 is cancelled, adPlaying is cleared, then showPreparing runs.
        activity.adDuration = -1;
        activity.handler.removeMessages(5);
        activity.adPlaying = false;
        activity.showPreparing();
    }

    @Override
    public void onComplete() {

    }

    /**
     * Only the first ad of a result whose code is 1 is used, and only if it carries a resource.
     * Example: code 1 with an empty ad list falls through to the reset block below.
     */
    public void handleAdResult(PhAdResult result) {
        // A null result skips both branches, so no ad is shown and the ad state is left unchanged.
        if (result != null) {
            if (result.getCode() == 1) {
                PhAdResult.DataInfo dataInfo = result.getData();
                if (dataInfo != null) {
                    List<AdInfo> adInfos = dataInfo.getAds();
                    if (adInfos != null && adInfos.size() > 0) {
                        AdInfo adInfo = adInfos.get(0);
                        if (adInfo != null) {
                            ResourceInfo resourceInfo = adInfo.getResource();
                            if (resourceInfo != null) {
                                activity.mIvAdTag.setVisibility(View.VISIBLE);
                                activity.mIvAdTag.setImageResource(R.drawable.jk_ad_logo);
                                activity.mAdCountdown.setVisibility(View.VISIBLE);
                                activity.tv_jump_ad.setVisibility(View.VISIBLE);
                                activity.tv_ad_more_btn.setVisibility(View.VISIBLE);
                                // These tags keep the ad's zone, URL, plan, image id, download
                                // URL, source and gp on the view, so a handler of that view can
                                // read them.
                                activity.mAdsPerView.setTag(R.id.ads_zoneId, adInfo.getZoneid());
                                activity.mAdsPerView.setTag(R.id.ads_url, adInfo.getUrl());
                                activity.mAdsPerView.setTag(R.id.ads_planId, adInfo.getPlanid());
                                activity.mAdsPerView.setTag(R.id.ads_imgId, resourceInfo.getId());
                                activity.mAdsPerView.setTag(R.id.ads_download_url, adInfo.getDownloadUrl());
                                activity.mAdsPerView.setTag(R.id.ads_from, adsInfo.getFrom());
                                activity.mAdsPerView.setTag(R.id.ads_gp, adInfo.getGp());

                                Glide.with(activity.getBaseContext())
                                        .load(resourceInfo.getThumb())
                                        .placeholder(R.drawable.image_ad_placeholder)
                                        .error(R.drawable.image_ad_placeholder)
                                        .centerCrop()
                                        .into(activity.mAdsPerView);

                                activity.adsApi.reportImpression(resourceInfo.getId(), adInfo.getPlanid(), adInfo.getZoneid(), adsInfo.getFrom());
                                activity.handler.sendEmptyMessage(5);
                                activity.adPlaying = true;
                                // Returning here skips the reset block, which runs for every other
                                // non-null result.
                                return;
                            }
                        }
                    }
                }
            }
            activity.adDuration = -1;
            activity.handler.removeMessages(5);
            activity.adPlaying = false;
            activity.showPreparing();
        }
    }
}
