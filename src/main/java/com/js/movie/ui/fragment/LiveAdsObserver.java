/*
 * Takes an ad lookup for the ad row of LiveFragment's list and, on success, stores the first ad on
 * the fragment, shows its image and title in the row and reports it. The stored fragment.adInfo is
 * shared state: the title, plan and zone are read back through it, and the report uses the
 * fragment's adsInfo source. Errors, completion and subscription are ignored.
 */
package com.js.movie.ui.fragment;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.js.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.PhAdResult;
import com.js.movie.bean.ResourceInfo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LiveAdsObserver implements Observer<PhAdResult> {
    final LiveFragment.LiveAdapter.AdsHolder holder;

    LiveAdsObserver(LiveFragment.LiveAdapter.AdsHolder adsHolder) {
        this.holder = adsHolder;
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
        // code is 1; a missing data block, an empty ad list or a first ad with no resource ends
        // without any change.
        if (result != null && this.holder.adapter.fragment.getHost() != null && result.getCode() == 1) {
            List<AdInfo> adInfos;
            PhAdResult.DataInfo dataInfo = result.getData();
            if (dataInfo != null) {
                adInfos = dataInfo.getAds();
                if (adInfos != null && adInfos.size() > 0) {
                    AdInfo adInfo = adInfos.get(0);
                    ResourceInfo resourceInfo = adInfo.getResource();
                    if (resourceInfo != null) {
                        this.holder.adapter.fragment.adInfo = adInfo;
                        Glide.with((Activity) this.holder.adapter.fragment.activity).ʻ(resourceInfo.getThumb()).ʻ((int) R.drawable.image_ad_placeholder).ʼ((int) R.drawable.image_ad_placeholder).ʻ().ʻ(this.holder.iv_ad_big);
                        this.holder.tv_ad_title.setText(this.holder.adapter.fragment.adInfo.getTitle());
                        if (this.holder.adapter.fragment.adService != null) {
                            this.holder.adapter.fragment.adService.reportAd(resourceInfo.getId(), this.holder.adapter.fragment.adInfo.getPlanid(), this.holder.adapter.fragment.adInfo.getZoneid(), this.holder.adapter.fragment.adsInfo.getFrom());
                        }
                    }
                }
            }
        }
    }
}
