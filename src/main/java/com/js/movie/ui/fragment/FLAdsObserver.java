/*
 * Takes an ad lookup result for one FLFragment feed row and, when it succeeded, copies the first
 * ad into that row's ItemInfo, shows its image and texts in the row's ad holder and reports it to
 * the fragment's ad service. Only onNext does work; errors, completion and subscription are
 * ignored, so a failed lookup leaves the row as it was. The fragment is reached through the
 * holder's adapter, and its host, context and adService are read when the result arrives.
 */
package com.js.movie.ui.fragment;

import com.bumptech.glide.Glide;
import com.js.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.ItemInfo;
import com.js.movie.bean.PhAdResult;
import com.js.movie.bean.ResourceInfo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class FLAdsObserver implements Observer<PhAdResult> {
    final FLFragment.FLSAdapter.AdsHolder holder;
    final ItemInfo item;

    FLAdsObserver(FLFragment.FLSAdapter.AdsHolder adsHolder, ItemInfo itemInfo) {
        this.holder = adsHolder;
        this.item = itemInfo;
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(PhAdResult adResult) {
        handleAdResult(adResult);
    }

    public void handleAdResult(PhAdResult result) {
        // Work happens only when the result is non-null, the fragment still has a host and the
        // code is 1; a missing data block, an empty ad list or a first ad with no resource leaves
        // the row untouched.
        if (result != null && this.holder.adapter.fragment.getHost() != null && result.getCode() == 1) {
            List<AdInfo> adInfos;
            PhAdResult.DataInfo dataInfo = result.getData();
            if (dataInfo != null) {
                adInfos = dataInfo.getAds();
                if (adInfos != null && adInfos.size() > 0) {
                    // Only the first ad is used, even when several come back.
                    AdInfo adInfo = adInfos.get(0);
                    ResourceInfo resourceInfo = adInfo.getResource();
                    if (resourceInfo != null) {
                        this.item.setAdsTitle(adInfo.getTitle());
                        this.item.setAdsDes(adInfo.getDescription());
                        this.item.setAdsGp(adInfo.getGp());
                        this.item.setAdDownloadUrl(adInfo.getDownloadUrl());
                        this.item.setAdsImgId(resourceInfo.getId());
                        this.item.setAdsPlanId(adInfo.getPlanid());
                        this.item.setAdsUrl(adInfo.getUrl());
                        Glide.ʼ(this.holder.adapter.fragment.context).ʻ(resourceInfo.getThumb()).ʻ((int) R.drawable.image_ad_placeholder).ʼ((int) R.drawable.image_ad_placeholder).ʻ().ʻ(this.holder.iv_ad_big);
                        this.holder.tv_ad_title.setText(adInfo.getTitle());
                        this.holder.tv_ad_des.setText(adInfo.getDescription());
                        // The report is sent after the views are filled, uses the row's own ads
                        // source, and is skipped when no ad service is set.
                        if (this.holder.adapter.fragment.adService != null) {
                            this.holder.adapter.fragment.adService.reportAd(resourceInfo.getId(), adInfo.getPlanid(), adInfo.getZoneid(), this.item.getAdsFrom());
                        }
                    }
                }
            }
        }
    }
}
