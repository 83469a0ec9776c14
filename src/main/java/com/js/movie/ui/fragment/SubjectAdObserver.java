/*
 * Fills one ad row of the SubjectFragment list from an ad lookup result. The first ad's fields are
 * copied onto the row's SjVideo, its thumbnail is loaded into the holder's ad view, and an
 * exposure is reported with the row's ads source. The holder and SjVideo are fixed when the
 * observer is built, so each result writes into that pair. Every accepted result replaces the
 * stored ad fields, even if an ad image URL is already set.
 */
package com.js.movie.ui.fragment;

import com.bumptech.glide.Glide;
import com.js.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.PhAdResult;
import com.js.movie.bean.ResourceInfo;
import com.js.movie.bean.subject.SjVideo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SubjectAdObserver implements Observer {

    final SubjectFragment.AdsHolder holder;

    final SjVideo video;

    SubjectAdObserver(SubjectFragment.AdsHolder holder, SjVideo video) {
        this.holder = holder;
        this.video = video;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        // The cast is unchecked, so any value that is not a PhAdResult throws ClassCastException.
        bindAdResult((PhAdResult) value);
    }

    @Override
    public void onError(Throwable e) {

    }

    public void bindAdResult(PhAdResult result) {
        // Only code 1, with a non-empty ads list and a resource on the first ad, is applied;
        // anything else leaves the row unchanged.
        if (result != null && result.getCode() == 1) {
            PhAdResult.DataInfo dataInfo = result.getData();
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
                        // The context and videoApi checks skip only the image load or the report;
                        // the SjVideo fields are already set by this point.
                        if (holder.fragment.context != null) {
                            Glide.ʼ(holder.fragment.context)
                                    .ʻ(resourceInfo.getThumb())
                                    .ʻ(R.drawable.image_ad_placeholder)
                                    .ʼ(R.drawable.image_ad_placeholder)
                                    .ʻ()
                                    .ʻ(holder.mAdsView);
                        }
                        if (holder.fragment.videoApi != null) {
                            holder.fragment.videoApi.reportAdExposure(resourceInfo.getId(),
                                    adInfo.getPlanid(), adInfo.getZoneid(), video.getAdsFrom());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
