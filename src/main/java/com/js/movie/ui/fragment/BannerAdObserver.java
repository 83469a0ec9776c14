/*
 * Receives an ad lookup result for one banner slot in the FLFragment list. If that slot has no ad
 * image yet, it copies the first ad's fields into the slot's ItemInfo, replaces the slot title,
 * loads the ad image and reports an exposure. The holder, list position and ImageView are fixed
 * when the observer is built, so every result writes to holder.videos and holder.titles at that
 * same index. Only onNext does any work; subscription, errors and completion are ignored.
 */
package com.js.movie.ui.fragment;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.js.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.ItemInfo;
import com.js.movie.bean.PhAdResult;
import com.js.movie.bean.ResourceInfo;
import com.alnelin.ImageViewTarget;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class BannerAdObserver implements Observer {

    /**
     * Owns the videos and titles lists indexed by position, and is the route to the fragment's
     * context and videoApi.
     */
    final FLFragment.FLSAdapter.BannerHolder holder;

    final int position;

    final ImageView imageView;

    BannerAdObserver(FLFragment.FLSAdapter.BannerHolder holder, int position, ImageView imageView) {
        this.holder = holder;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        // The cast is unchecked, so any value that is not a PhAdResult throws ClassCastException
        // here.
        bindAdResult((PhAdResult) value);
    }

    @Override
    public void onError(Throwable e) {

    }

    public void bindAdResult(PhAdResult result) {
        // The position must still be a valid index into holder.videos when the result arrives.
        ItemInfo videoDetail = holder.videos.get(position);
        String url = videoDetail.getAdsImgUrl();
        // The ad is applied at most once per slot. A non-empty stored ads image URL means an
        // earlier result already filled the slot, so later results are dropped. Code 1 is the only
        // accepted result code.
        if (result != null && TextUtils.isEmpty(url) && result.getCode() == 1) {
            PhAdResult.DataInfo dataInfo = result.getData();
            if (dataInfo != null) {
                List<AdInfo> ads = dataInfo.getAds();
                if (ads != null && ads.size() > 0) {
                    // Only the first ad is used; if it has no resource, nothing is stored, shown
                    // or reported.
                    AdInfo adInfo = ads.get(0);
                    ResourceInfo resourceInfo = adInfo.getResource();
                    if (resourceInfo != null) {
                        videoDetail.setAdsGp(adInfo.getGp());
                        videoDetail.setAdDownloadUrl(adInfo.getDownloadUrl());
                        videoDetail.setAdsImgId(resourceInfo.getId());
                        videoDetail.setAdsPlanId(adInfo.getPlanid());
                        videoDetail.setAdsUrl(adInfo.getUrl());
                        videoDetail.setZoneId(adInfo.getZoneid());
                        videoDetail.setAdsImgUrl(resourceInfo.getThumb());

                        // List.set throws if holder.titles is shorter than this index, so titles
                        // must stay as long as videos.
                        holder.titles.set(position, resourceInfo.getTitle());

                        String imgUrl = resourceInfo.getThumb();
                        // Thumbs ending in gif are loaded through an ImageViewTarget with the
                        // SOURCE disk cache strategy. Every other thumb, including an empty or
                        // null one, takes the else branch with image_ad_placeholder.
                        if (!TextUtils.isEmpty(imgUrl) && imgUrl.endsWith("gif")) {
                            if (holder.adapter.fragment.context != null) {
                                Glide.ʼ(holder.adapter.fragment.context)
                                        .ʻ(imgUrl)
                                        .ʻ(DiskCacheStrategy.SOURCE)
                                        .ʻ(new ImageViewTarget(imageView, 1));
                            }
                        } else {
                            if (holder.adapter.fragment.context != null) {
                                Glide.ʼ(holder.adapter.fragment.context)
                                        .ʻ(imgUrl)
                                        .ʻ().ʻ(R.drawable.image_ad_placeholder)
                                        .ʼ(R.drawable.image_ad_placeholder)
                                        .ʻ(imageView);
                            }
                        }
                        // The exposure is reported once the fields are stored, even when a null
                        // context meant no image was loaded.
                        if (holder.adapter.fragment.videoApi != null){
                            holder.adapter.fragment.videoApi.reportAdExposure(resourceInfo.getId(),
                                    adInfo.getPlanid(), adInfo.getZoneid(),videoDetail.getAdsFrom());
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
