/*
 * Fills one ad slot in the video list from a placement-ad reply. It takes the first ad and copies
 * its image, links and ids onto the list item. It then loads the thumbnail into the holder's ad
 * view and reports the impression. The data is written onto the ItemInfo so it stays with that
 * item; the holder only supplies the fragment, its context, the ad API and the target view.
 * Errors, failure codes and replies without a first ad carrying a resource leave the item and the
 * view untouched.
 */
package com.alnelin.movie.ui.fragment;

import com.alnelin.R;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.ItemInfo;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.ResourceInfo;

import com.bumptech.glide.Glide;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class VideoAdsObserver implements Observer<PhAdResult> {
    final VideoFragment.AdsHolder holder;
    final ItemInfo item;

    VideoAdsObserver(VideoFragment.AdsHolder holder, ItemInfo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(PhAdResult result) {
        this.showAds(result);
    }

    public void showAds(PhAdResult result) {
        if (result != null && result.getCode() == 1) {
            PhAdResult.DataInfo data = result.getData();
            if (data != null) {
                List<AdInfo> ads = data.getAds();
                if (ads != null && ads.size() > 0) {
                    // Only the first ad is used; any further ads in the list are ignored.
                    AdInfo adInfo = ads.get(0);
                    ResourceInfo resource = adInfo.getResource();
                    if (resource != null) {
                        this.item.setAdsImgUrl(resource.getThumb());
                        this.item.setAdsGp(adInfo.getGp());
                        this.item.setAdDownloadUrl(adInfo.getDownloadUrl());
                        this.item.setAdsImgId(resource.getId());
                        this.item.setAdsPlanId(adInfo.getPlanid());
                        this.item.setAdsUrl(adInfo.getUrl());
                        this.item.setZoneId(adInfo.getZoneid());
                        // Without a context, Glide is skipped but the item fields above are still
                        // set.
                        if (this.holder.fragment.context != null) {
                            Glide.with(this.holder.fragment.context).load(resource.getThumb())
                                    .placeholder(R.drawable.image_ad_placeholder).error(R.drawable.image_ad_placeholder).centerCrop()
                                    .into(this.holder.mAdsView);
                        }

                        if (this.holder.fragment.adApi != null) {
                            // The impression is reported with the same resource, plan and zone ids
                            // written to the item, plus the source already on the item.
                            this.holder.fragment.adApi.reportShow(resource.getId(), adInfo.getPlanid(), adInfo.getZoneid(), this.item.getAdsFrom());
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
