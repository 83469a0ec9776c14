/*
 * Fills an ad row from an ad-service response. When the RxJava stream emits a PhAdResult, the
 * first ad's fields are copied onto the row's SjVideo, its thumbnail is loaded into the holder's
 * view with Glide, and a show event is reported. Subscription, errors and completion are ignored,
 * so a failed request leaves the video and the view as they were.
 */
package com.js.movie.ui;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.js.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.PhAdResult;
import com.js.movie.bean.ResourceInfo;
import com.js.movie.bean.subject.SjVideo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class AdsObserver implements Observer {

    final SubjectDetailActivity.SubDetailAdapter.AdsHolder holder;
    final SjVideo video;

    AdsObserver(SubjectDetailActivity.SubDetailAdapter.AdsHolder holder, SjVideo video) {
        this.holder = holder;
        this.video = video;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object phAdResult) {
        // The stream is raw-typed, so each emitted item is cast here; an item of another type
        // would throw ClassCastException.
        this.handleAdResult((PhAdResult) phAdResult);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Proceeds only on code 1 with a non-empty ad list and a resource, and uses only the first ad;
     * with three ads returned, the other two are dropped.
     */
    public void handleAdResult(PhAdResult phAdResult) {
        if (phAdResult != null && phAdResult.getCode() == 1) {
            PhAdResult.DataInfo dataInfo = phAdResult.getData();
            if (dataInfo != null) {
                List<AdInfo> ads = dataInfo.getAds();
                if (ads != null && ads.size() > 0) {
                    AdInfo adInfo = ads.get(0);
                    ResourceInfo resourceInfo = adInfo.getResource();
                    if (resourceInfo != null) {
                        video.setAdsImgUrl(resourceInfo.getThumb());
                        video.setAdsGp(adInfo.getGp());
                        video.setAdDownloadUrl(adInfo.getDownloadUrl());
                        video.setAdsImgId(resourceInfo.getId());
                        video.setAdsPlanId(adInfo.getPlanid());
                        video.setAdsUrl(adInfo.getUrl());
                        video.setZoneId(adInfo.getZoneid());
                        // The video fields above are set even when the context is null, and then
                        // only the image load is skipped; the cast requires the context to be an
                        // Activity.
                        if (holder.adapter.activity.context != null) {
                            Glide.with((Activity) holder.adapter.activity.context).load(resourceInfo.getThumb())
                                    .ʻ(R.drawable.image_ad_placeholder)
                                    .ʼ(R.drawable.image_ad_placeholder)
                                    .ʻ().into(holder.mAdsView);
                        }
                        if (holder.adapter.activity.adReporter != null) {
                            holder.adapter.activity.adReporter.reportShow(resourceInfo.getId(),
                                    adInfo.getPlanid(), adInfo.getZoneid(), video.getAdsFrom());
                        }
                    }
                }
            }
        }
    }
}
