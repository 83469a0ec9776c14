/*
 * RxJava observer that fills one ad row of the FL list from an ad response. It takes the first ad,
 * copies its fields onto the row's ItemInfo, loads its thumbnail and text into the AdsHolder and
 * reports an impression. Errors and completion are ignored, so a failed request leaves the row
 * unchanged.
 */
package com.alnelin.movie.ui.fragment;

import com.bumptech.glide.Glide;
import com.alnelin.R;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.ItemInfo;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.ResourceInfo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class FLAdsObserver implements Observer {
    final FLFragment.FLSAdapter.AdsHolder holder;
    final ItemInfo item;

    FLAdsObserver(FLFragment.FLSAdapter.AdsHolder adsHolder, ItemInfo item) {
        this.holder = adsHolder;
        this.item = item;
    }

    @Override
    public void onSubscribe(Disposable p0) {
    }

    @Override
    public void onNext(Object data) {
        // The raw item is cast to PhAdResult, so the stream must emit that type.
        bindAdResult((PhAdResult) data);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public void bindAdResult(PhAdResult result) {
        // Only code 1 counts as success, and a fragment with no host is skipped so the views of a
        // detached fragment are not touched.
        if (result != null && holder.adapter.fragment.getHost() != null
                && result.getCode() == 1) {
            PhAdResult.DataInfo dataInfo = result.getData();
            if (dataInfo != null) {
                List<AdInfo> ads = dataInfo.getAds();
                if (ads != null && ads.size() > 0) {
                    // Only the first ad is used; any further ads are ignored, and an ad without a
                    // resource fills nothing at all.
                    AdInfo adInfo = ads.get(0);
                    ResourceInfo res = adInfo.getResource();
                    if (res != null) {
                        // The ad's fields are stored on the list item, so the data stays with that
                        // row after this observer is done.
                        item.setAdsTitle(adInfo.getTitle());
                        item.setAdsDes(adInfo.getDescription());
                        item.setAdsGp(adInfo.getGp());
                        item.setAdDownloadUrl(adInfo.getDownloadUrl());
                        item.setAdsImgId(res.getId());
                        item.setAdsPlanId(adInfo.getPlanid());
                        item.setAdsUrl(adInfo.getUrl());
                        // The same placeholder is shown while loading and on failure, and the
                        // thumbnail is center-cropped into the big image view.
                        Glide.with(holder.adapter.fragment.imageHost).load(res.getThumb())
                                .placeholder(R.drawable.image_ad_placeholder)
                                .error(R.drawable.image_ad_placeholder)
                                .centerCrop().into(holder.iv_ad_big);
                        holder.tv_ad_title.setText(adInfo.getTitle());
                        holder.tv_ad_des.setText(adInfo.getDescription());
                        // The impression is reported only after the views are filled and only when
                        // an ad service exists, using the resource id, plan id, zone id and the
                        // item's ad source.
                        if (holder.adapter.fragment.adService != null) {
                            holder.adapter.fragment.adService.reportImpression(
                                    res.getId(), adInfo.getPlanid(), adInfo.getZoneid(), item.getAdsFrom());
                        }
                    }
                }
            }
        }
    }
}
