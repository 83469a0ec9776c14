/*
 * Fills one ad slot in the subject detail list from an ad-server response. The first ad's resource
 * and targeting fields are copied onto the row's SjVideo, its thumbnail is loaded into the
 * holder's image view, and the ad is passed to the activity's ad reporter. Subscription, errors
 * and completion are ignored, so a failed request leaves the slot as it was.
 */
package com.alnelin.movie.ui;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.alnelin.R;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.ResourceInfo;
import com.alnelin.movie.bean.subject.SjVideo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SubjectAdResultObserver implements Observer<PhAdResult> {

    final SubjectDetailActivity.SubDetailAdapter.AdsHolder holder;
    final SjVideo video;

    SubjectAdResultObserver(SubjectDetailActivity.SubDetailAdapter.AdsHolder holder,
                                   SjVideo video) {
        this.holder = holder;
        this.video = video;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(PhAdResult phAdResult) {
        bindAdResult(phAdResult);
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Proceeds only through a chain of checks: code 1, a data block, a non-empty ad list, and a
     * resource on its first entry. Failing any check changes nothing, and ads after the first are
     * never read.
     */
    public void bindAdResult(PhAdResult resp) {
        if (resp != null && resp.getCode() == 1) {
            PhAdResult.DataInfo dataInfo = resp.getData();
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

                        // Glide is given the context cast to Activity, so it must be one. The same
                        // placeholder covers both loading and failure, and centerCrop fills the
                        // view.
                        if (holder.adapter.activity.context != null) {
                            Glide.with((Activity) holder.adapter.activity.context)
                                    .load(resourceInfo.getThumb())
                                    .placeholder(R.drawable.image_ad_placeholder)
                                    .error(R.drawable.image_ad_placeholder)
                                    .centerCrop()
                                    .into(holder.mAdsView);
                        }

                        // The report combines the ids copied above with the video's ad source,
                        // which this method leaves unchanged.
                        if (holder.adapter.activity.adReporter != null) {
                            holder.adapter.activity.adReporter.reportAd(resourceInfo.getId(),
                                    adInfo.getPlanid(), adInfo.getZoneid(), video.getAdsFrom());
                        }
                    }
                }
            }
        }
    }
}
