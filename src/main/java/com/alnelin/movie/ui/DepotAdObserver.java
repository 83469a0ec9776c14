/*
 * Fills the ad slot of one depot list row. It takes the first ad of a code-1 result, copies its
 * image, links, plan, zone and download details onto the row's SjVideo, and loads the thumbnail
 * into the holder's ad view through Glide. It then reports the ad through the activity's
 * adCallback when one is set. Errors are only passed to ErrorReporter, and the row is left as it
 * was.
 */
package com.alnelin.movie.ui;

import com.bumptech.glide.Glide;
import com.alnelin.ErrorReporter;
import com.alnelin.R;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.ResourceInfo;
import com.alnelin.movie.bean.subject.SjVideo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DepotAdObserver implements Observer {
    final VideoDepotActivity.DepotAdapter.AdsHolder holder;
    final SjVideo video;

    DepotAdObserver(VideoDepotActivity.DepotAdapter.AdsHolder holder, SjVideo video) {
        this.holder = holder;
        this.video = video;
    }

    @Override
    public void onNext(Object value) {
        // Casts the raw item, so anything other than a PhAdResult throws a ClassCastException.
        bindAdResult((PhAdResult) value);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {

    }

    public void bindAdResult(PhAdResult result) {
        // A null result, a code other than 1, null data, a null or empty ad list, or a first ad
        // without a resource all leave the row unchanged.
        if (result != null && result.getCode() == 1) {
            PhAdResult.DataInfo dataInfo = result.getData();

            if (dataInfo != null) {
                List<AdInfo> adInfos = dataInfo.getAds();

                if (adInfos != null && adInfos.size() > 0) {
                    // Only the first ad in the list is used.
                    AdInfo adInfo = adInfos.get(0);
                    ResourceInfo resourceInfo = adInfo.getResource();

                    if (resourceInfo != null) {
                        // The video keeps the ad's details, so the row's item carries them after
                        // this returns.
                        video.setAdsImgUrl(resourceInfo.getThumb());
                        video.setAdsGp(adInfo.getGp());
                        video.setAdDownloadUrl(adInfo.getDownloadUrl());
                        video.setAdsImgId(resourceInfo.getId());
                        video.setAdsPlanId(adInfo.getPlanid());
                        video.setAdsUrl(adInfo.getUrl());
                        video.setZoneId(adInfo.getZoneid());

                        // Loads with the application context, so the request is not tied to the
                        // activity's lifecycle. The placeholder shows while the image loads and
                        // also if the load fails.
                        Glide.with(holder.adapter.activity.getApplicationContext())
                                .load(resourceInfo.getThumb())
                                .centerCrop()
                                .placeholder(R.drawable.image_ad_placeholder)
                                .error(R.drawable.image_ad_placeholder)
                                .into(holder.mAdsView);

                        // The report is sent as soon as the image request starts, whether or not
                        // the image then loads. The ad source comes from the video.
                        if (holder.adapter.activity.adCallback != null)
                            holder.adapter.activity.adCallback.reportAd(resourceInfo.getId(),
                                    adInfo.getPlanid(), adInfo.getZoneid(), video.getAdsFrom());
                    }
                }
            }
        }
    }
}
