/*
 * Shows an ad from an ad request result in MainActivity's exit-ad container. Each emission is cast
 * to PhAdResult. The first ad that has a resource is stored on the activity. When the ad position
 * is 1 and the container is attached, its thumbnail is loaded into the exit image and the exposure
 * is reported. Errors are only passed to ErrorReporter.
 */
package com.js.movie.ui;

import android.view.View;

import com.bumptech.glide.Glide;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.AdsInfo;
import com.js.movie.bean.PhAdResult;
import com.js.movie.bean.ResourceInfo;
import com.alnelin.ErrorReporter;

import java.util.List;

import io.reactivex.disposables.Disposable;

class MainAdCallback implements io.reactivex.Observer {
    final MainActivity activity;
    final int adPosition;
    final AdsInfo adsInfo;

    MainAdCallback(MainActivity activity, int adPosition, AdsInfo adsInfo) {
        this.activity = activity;
        this.adPosition = adPosition;
        this.adsInfo = adsInfo;
    }

    @Override
    public void onError(Throwable e) {

        ErrorReporter.report(e);

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object value) {

        // An emission of any other type throws ClassCastException here.
        PhAdResult phAdResult = (PhAdResult) value;
        showAd(phAdResult);

    }

    @Override
    public void onComplete() {

    }

    public void showAd(PhAdResult result) {
        // Only a result code of 1 is accepted.
        if (result.getCode() != 1) {
            return;
        }
        if (result.getData() == null || result.getData().getAds() == null) {
            return;
        }
        List<AdInfo> adInfos = result.getData().getAds();
        // Only the first ad is used; an empty list does nothing.
        if (adInfos.size() > 0) {
            AdInfo adInfo = adInfos.get(0);
            if (adInfo != null && adInfo.getResource() != null) {
                // The ad is stored even when it ends up not being shown below.
                activity.adInfo = adInfo;
                ResourceInfo resourceInfo = adInfo.getResource();
                // Only position 1 is displayed here.
                if (adPosition == 1) {
                    // A null window token means the container is not attached. In that case
                    // nothing is shown and no exposure is reported.
                    if (activity.adContainer != null && activity.adContainer.getWindowToken() != null) {
                        activity.adContainer.setVisibility(View.VISIBLE);
                        Glide.with(activity.activity)
                                .load(resourceInfo.getThumb())
                                .asBitmap()
                                .into(activity.exitAdImage);
                        activity.adRequester.reportExposure(resourceInfo.getId(), adInfo.getPlanid(), adInfo.getZoneid(), adsInfo.getFrom());
                    }
                }
            }
        }
    }
}
