/*
 * RxJava observer that fills the live list's ad holder from an ad response: the first ad with a
 * resource is stored on the LiveFragment as adInfo, its thumbnail and title are shown, and an
 * impression is reported. Errors and completion are ignored, so a failed request leaves the holder
 * as it was.
 */
package com.alnelin.movie.ui.fragment;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.alnelin.R;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.ResourceInfo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LiveAdsObserver implements Observer {
    final LiveFragment.LiveAdapter.AdsHolder holder;

    LiveAdsObserver(LiveFragment.LiveAdapter.AdsHolder adsHolder) {
        holder = adsHolder;
    }

    @Override
    public void onSubscribe(Disposable p0) {
    }

    @Override
    public void onNext(Object data) {
        handleAdResult((PhAdResult) data);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public void handleAdResult(PhAdResult result) {
        // Only code 1 counts as success, and a fragment with no host is skipped.
        if (result != null && holder.adapter.fragment.getHost() != null && result.getCode() == 1) {
            PhAdResult.DataInfo dataInfo = result.getData();
            if (dataInfo != null) {
                List<AdInfo> ads = dataInfo.getAds();
                if (ads != null && ads.size() > 0) {
                    AdInfo adInfo = ads.get(0);
                    ResourceInfo res = adInfo.getResource();
                    if (res != null) {
                        // The ad is stored on the fragment, not on a list item, so each response
                        // replaces the previous one and the title and impression below read it
                        // back from the fragment.
                        holder.adapter.fragment.adInfo = adInfo;
                        // The fragment's activity field is cast to Activity for Glide, and the
                        // same placeholder is used while loading and on failure.
                        Glide.with((Activity) holder.adapter.fragment.activity).load(res.getThumb())
                                .placeholder(R.drawable.image_ad_placeholder)
                                .error(R.drawable.image_ad_placeholder)
                                .centerCrop().into(holder.iv_ad_big);
                        holder.tv_ad_title.setText(holder.adapter.fragment.adInfo.getTitle());
                        if (holder.adapter.fragment.adService != null) {
                            // The impression takes its source from the fragment's adsInfo, a
                            // separate field from the adInfo set above.
                            holder.adapter.fragment.adService.reportImpression(
                                    res.getId(), holder.adapter.fragment.adInfo.getPlanid(), holder.adapter.fragment.adInfo.getZoneid(), holder.adapter.fragment.adsInfo.getFrom());
                        }
                    }
                }
            }
        }
    }
}
