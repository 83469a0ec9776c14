/*
 * Takes the ad server's response for the player screen and either shows the first ad or falls back
 * to preparing the video. onNext casts each item to PhAdResult and hands it to showAd. showAd
 * checks, in order, the code, the data, the ad list, the first ad and its resource. Only when all
 * of them are present does it show the ad views, store the ad's identifiers as tags on the ad
 * image view, load the thumbnail, report the ad through the presenter and post message 5. If any
 * check fails, or the stream reports an error, the ad state is cleared and the preparing overlay
 * is shown.
 */
package com.js.movie.ui;

import android.view.View;
import com.bumptech.glide.Glide;
import com.js.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.AdsInfo;
import com.js.movie.bean.PhAdResult;
import com.js.movie.bean.ResourceInfo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AdResultObserver implements Observer {
    /**
     * Ad slot info given by the caller; only its from value is read, for the ads_from tag and the
     * presenter request.
     */
    final AdsInfo adInfo;
    final VideoPlayerActivity activity;

    AdResultObserver(VideoPlayerActivity videoPlayerActivity, AdsInfo adsInfo) {
        this.activity = videoPlayerActivity;
        this.adInfo = adsInfo;
    }

    @Override
    public void onNext(Object obj) {
        showAd((PhAdResult) obj);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    public void showAd(PhAdResult phAdResult) {
        if (phAdResult != null) {
            // Only code 1 counts as a usable result; any other code falls through to the reset at
            // the end.
            if (phAdResult.getCode() == 1) {
                PhAdResult.DataInfo data = phAdResult.getData();
                if (data != null) {
                    List ads = data.getAds();
                    if (ads != null && ads.size() > 0) {
                        // Only the first ad is used, even when the list holds several.
                        AdInfo adInfo = (AdInfo) ads.get(0);
                        if (adInfo != null) {
                            ResourceInfo resource = adInfo.getResource();
                            if (resource != null) {
                                this.activity.mIvAdTag.setVisibility(View.VISIBLE);
                                this.activity.mIvAdTag.setImageResource(R.drawable.jk_ad_logo);
                                this.activity.mAdCountdown.setVisibility(View.VISIBLE);
                                this.activity.tv_jump_ad.setVisibility(View.VISIBLE);
                                this.activity.tv_ad_more_btn.setVisibility(View.VISIBLE);
                                // The zone, url, plan, image id, download url, source and gp are
                                // kept as tags on the image view, so any later code holding that
                                // view can read them back.
                                this.activity.mAdsPerView.setTag(R.id.ads_zoneId, Integer.valueOf(adInfo.getZoneid()));
                                this.activity.mAdsPerView.setTag(R.id.ads_url, adInfo.getUrl());
                                this.activity.mAdsPerView.setTag(R.id.ads_planId, Integer.valueOf(adInfo.getPlanid()));
                                this.activity.mAdsPerView.setTag(R.id.ads_imgId, Integer.valueOf(resource.getId()));
                                this.activity.mAdsPerView.setTag(R.id.ads_download_url, adInfo.getDownloadUrl());
                                this.activity.mAdsPerView.setTag(R.id.ads_from, Integer.valueOf(this.adInfo.getFrom()));
                                this.activity.mAdsPerView.setTag(R.id.ads_gp, adInfo.getGp());
                                Glide.with(this.activity.getBaseContext()).load(resource.getThumb()).placeholder(R.drawable.image_ad_placeholder).error(R.drawable.image_ad_placeholder).ʻ().into(this.activity.mAdsPerView);
                                this.activity.adPresenter.requestAd(resource.getId(), adInfo.getPlanid(), adInfo.getZoneid(), this.adInfo.getFrom());
                                this.activity.handler.sendEmptyMessage(5);
                                this.activity.isAdShowing = true;
                                // Returning here skips the reset below, which would otherwise hide
                                // the ad that was just shown.
                                return;
                            }
                        }
                    }
                }
            }
            // Reached for a non-null result that fails any check. A null result skips this block,
            // so the ad state stays as it was. An adsDuration of -1 and removing pending message 5
            // undo the ad setup.
            this.activity.adsDuration = -1;
            this.activity.handler.removeMessages(5);
            this.activity.isAdShowing = false;
            this.activity.showPreparingOverlay();
        }
    }

    @Override
    public void onError(Throwable th) {
        // The same reset as the failure path in showAd, so any error the stream delivers also
        // moves on to preparing the video.
        this.activity.adsDuration = -1;
        this.activity.handler.removeMessages(5);
        this.activity.isAdShowing = false;
        this.activity.showPreparingOverlay();
    }

    @Override
    public void onComplete() {
    }
}
