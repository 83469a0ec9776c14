/*
 * Fills one ads row of the depot list from an ad lookup. The first returned ad's image, links and
 * ids are copied into the row's SjVideo item, and the image is loaded into the holder's view with
 * Glide. The activity's ad-stats listener, if set, is then told the ad was shown.
 */
package com.js.movie.ui;

import com.bumptech.glide.Glide;
import com.js.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.PhAdResult;
import com.js.movie.bean.ResourceInfo;
import com.js.movie.bean.subject.SjVideo;
import com.alnelin.ErrorReporter;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DepotAdsCallback implements Observer {
    final VideoDepotActivity.DepotAdapter.AdsHolder holder;
    final SjVideo video;

    DepotAdsCallback(VideoDepotActivity.DepotAdapter.AdsHolder holder, SjVideo video) {
        this.holder = holder;
        this.video = video;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object t) {
        bindAdResult((PhAdResult) t);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only reported, and the row keeps whatever it already showed.
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {

    }

    public void bindAdResult(PhAdResult result) {
        // A null result, a code other than 1, null data, or a null or empty ads list returns
        // quietly, leaving both the item and the image view unchanged.
        if (result == null || result.getCode() != 1) return;
        PhAdResult.DataInfo dataInfo = result.getData();
        if (dataInfo == null) return;
        List<AdInfo> infoList = dataInfo.getAds();
        if (infoList == null || infoList.size() <= 0) return;
        // Only the first ad in the list is used.
        AdInfo adInfo = infoList.get(0);
        ResourceInfo info = adInfo.getResource();
        if (info == null) return;
        // The ad's fields are stored on the video item itself, so they stay with that list entry
        // rather than with the holder.
        video.setAdsImgUrl(info.getThumb());
        video.setAdsGp(adInfo.getGp());
        video.setAdDownloadUrl(adInfo.getDownloadUrl());
        video.setAdsImgId(info.getId());
        video.setAdsPlanId(adInfo.getPlanid());
        video.setAdsUrl(adInfo.getUrl());
        video.setZoneId(adInfo.getZoneid());

        // Glide is given the application context, and the placeholder drawable is passed to two of
        // the request builder calls.
        Glide.with(holder.adapter.activity.getApplicationContext())
                .load(info.getThumb())
                .ʻ()
                .ʻ(R.drawable.image_ad_placeholder)
                .ʼ(R.drawable.image_ad_placeholder)
                .into(holder.mAdsView);
        // The show is reported with the image, plan and zone ids together with the item's ad
        // source.
        if (null != holder.adapter.activity.adStatsListener) {
            holder.adapter.activity.adStatsListener.onAdShow(info.getId(), adInfo.getPlanid(), adInfo.getZoneid(), video.getAdsFrom());//通知广告展现
        }
    }
}
