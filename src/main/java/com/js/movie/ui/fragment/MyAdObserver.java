/*
 * Shows the single ad block in MyFragment from an ad lookup result. The first ad with a non-empty
 * thumbnail is stored on the fragment. The ad area is made visible, loaded and reported as exposed
 * only when the ad's resource id differs from the last one shown. currentPosition therefore holds
 * the id of the displayed ad, so a repeated result neither reloads the image nor reports a second
 * exposure. Errors go to ErrorReporter.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import com.bumptech.glide.Glide;
import com.js.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.PhAdResult;
import com.js.movie.bean.ResourceInfo;
import com.js.movie.util.StringUtil;
import com.alnelin.ErrorReporter;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MyAdObserver implements Observer {

    final MyFragment fragment;

    MyAdObserver(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object value) {

        showAd((PhAdResult) value);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {

    }


    public void showAd(PhAdResult adResult) {
        // Results that arrive after the fragment is detached are dropped before they touch its
        // views or context.
        if (!fragment.isAdded()) {
            return;
        }
        if (adResult.getCode() == 1) {
            if (adResult.getData() != null) {
                if (adResult.getData().getAds() != null) {
                    List<AdInfo> adInfoList = adResult.getData().getAds();
                    if (adInfoList.size() <= 0) {
                        return;
                    }
                    AdInfo adInfo = adInfoList.get(0);
                    if (adInfo != null) {
                        ResourceInfo resourceInfo = adInfo.getResource();
                        if (resourceInfo != null && !StringUtil.isEmpty(resourceInfo.getThumb())) {
                            // adInfo and resourceInfo are overwritten even when the id matches the
                            // ad already shown.
                            fragment.adInfo = adInfo;
                            fragment.resourceInfo = resourceInfo;
                            if (fragment.currentPosition != resourceInfo.getId()) {
                                fragment.currentPosition = resourceInfo.getId();
                                fragment.mLlAd.setVisibility(View.VISIBLE);
                                Glide.ʼ(fragment.context).ʻ(fragment.resourceInfo.getThumb()).ʻ().ʻ(R.drawable.image_ad_placeholder).ʼ(R.drawable.image_ad_placeholder)
                                        .ʻ(fragment.mIvAd);
                                // The last argument, the ads source, is fixed at 0 here, while the
                                // item-based observers pass the item's own ads source.
                                fragment.videoApi.reportAdExposure(fragment.resourceInfo.getId(), fragment.adInfo.getPlanid(), fragment.adInfo.getZoneid(), 0);
                            }
                        }
                    }
                }
            }
        }
    }
}
