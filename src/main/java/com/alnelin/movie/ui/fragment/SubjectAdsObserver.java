/*
 * Applies an ad request result to one ad entry of the subject list. applyAdResult returns early at
 * each missing piece: a bad code, no data, an empty list or no resource. Otherwise it copies the
 * first ad's fields into the SjVideo, loads the thumbnail into the holder's ad view and reports
 * the ad. Errors and completion are ignored.
 */
package com.alnelin.movie.ui.fragment;

import com.bumptech.glide.Glide;
import com.alnelin.R;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.ResourceInfo;
import com.alnelin.movie.bean.subject.SjVideo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SubjectAdsObserver implements Observer<PhAdResult>{

    private final SubjectFragment.AdsHolder holder;

    private final SjVideo video;

    SubjectAdsObserver(SubjectFragment.AdsHolder holder, SjVideo video) {
        this.holder = holder;
        this.video = video;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(PhAdResult result) {
        applyAdResult(result);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public void applyAdResult(PhAdResult adResult) {
        // Only a response with code 1 is used; any other code, or a null result, leaves the video
        // unchanged.
        if (adResult == null || adResult.getCode() != 1) {
            return;
        }
        PhAdResult.DataInfo dataInfo = adResult.getData();
        if (dataInfo == null) {
            return;
        }
        List<AdInfo> adInfoList = dataInfo.getAds();
        if (adInfoList == null || adInfoList.size() <= 0) {
            return;
        }
        // Only the first ad is applied; the list entry itself is not checked for null before
        // getResource is called.
        AdInfo adInfo = adInfoList.get(0);
        ResourceInfo resourceInfo = adInfo.getResource();
        if (resourceInfo == null) {
            return;
        }
        video.setAdsImgUrl(resourceInfo.getThumb());
        video.setAdsGp(adInfo.getGp());
        video.setAdDownloadUrl(adInfo.getDownloadUrl());
        video.setAdsImgId(resourceInfo.getId());
        video.setAdsPlanId(adInfo.getPlanid());
        video.setAdsUrl(adInfo.getUrl());
        video.setZoneId(adInfo.getZoneid());
        // The SjVideo fields are set before this check, so the data is kept even when the context
        // is gone and the image cannot load.
        if (holder.fragment.context != null) {
            Glide.with(holder.fragment.context)
                    .load(resourceInfo.getThumb())
                    .placeholder(R.drawable.image_ad_placeholder)
                    .error(R.drawable.image_ad_placeholder)
                    .centerCrop()
                    .into(holder.mAdsView);
        }
        // The report carries the resource id, plan id, zone id and the video's ads-from value, and
        // is skipped when adsService is null.
        if (holder.fragment.adsService != null) {
            holder.fragment.adsService.reportAd(resourceInfo.getId(), adInfo.getPlanid(), adInfo.getZoneid(), video.getAdsFrom());
        }
    }

}
