/*
 * RxJava observer that fills an ad slot in the video sort list. From a successful PhAdResult it
 * takes the first ad, copies its link, download and image fields into the row's VideoInfo, loads
 * the thumbnail into the holder's ad view and reports the ad. Results that fail any check leave
 * the VideoInfo and view untouched, and stream errors only go to ErrorReporter.
 */
package com.alnelin.movie.ui.fragment;

import com.bumptech.glide.Glide;
import com.alnelin.R;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.ResourceInfo;
import com.alnelin.movie.bean.VideoInfo;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.ErrorReporter;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VideoSortAdObserver implements Observer<Object> {
    final VideoSortFragment.AdsHolder holder;
    final VideoInfo info;
    VideoSortAdObserver(VideoSortFragment.AdsHolder holder,VideoInfo videoInfo){
        this.holder = holder;
        this.info = videoInfo;
    }
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        handleAdResult((PhAdResult) value);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {

    }
    public void handleAdResult(PhAdResult adResult) {
        // Only code 1 counts; the checks below also need data, a non-empty ad list, a non-null
        // first ad and a resource with a non-empty thumb URL.
        if(adResult.getCode() ==1){
            if(adResult.getData()!=null&&adResult.getData().getAds()!=null){
                List<AdInfo> ads = adResult.getData().getAds();
                if(ads.size()>0){
                    // Only the first ad is used, and any others in the list are ignored.
                    AdInfo adInfo = ads.get(0);
                    if(adInfo!=null){
                        ResourceInfo resourceInfo = adInfo.getResource();
                        if(resourceInfo!=null&& !StringUtils.isEmpty(resourceInfo.getThumb())) {
                            info.setAdsGp(adInfo.getGp());
                            info.setDownloadUrl(adInfo.getDownloadUrl());
                            info.setAdsImgUrl(resourceInfo.getThumb());
                            info.setAdsImgId(resourceInfo.getId());
                            info.setAdsUrl(adInfo.getUrl());
                            // Glide needs an activity, so the image is skipped when the fragment
                            // has none; the same placeholder drawable is shown while loading and
                            // on failure.
                            if (holder.videoSortFragment.getActivity() != null)
                                Glide.with(holder.videoSortFragment.getActivity()).load(resourceInfo.getThumb()).placeholder(R.drawable.image_ad_placeholder).error(R.drawable.image_ad_placeholder).centerCrop().into(holder.mAdsView);
                            // The report sends the resource id, plan id and zone id with the row's
                            // from value, and is skipped when the fragment has no reporter.
                            if (holder.videoSortFragment.adReporter != null)
                                holder.videoSortFragment.adReporter.reportAd(resourceInfo.getId(), adInfo.getPlanid(), adInfo.getZoneid(), info.getFrom());
                        }
                    }
                }
            }
        }
    }
}
