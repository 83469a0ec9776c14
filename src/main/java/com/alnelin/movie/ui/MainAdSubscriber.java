/*
 * Receives the main activity's ad result from an RxJava stream and stores the first ad as the
 * activity's exit ad. For slot index 1 it also shows that ad's thumbnail in the exit ad image and
 * calls loadAd with the source value from adsInfo. Any other index only stores the ad. Errors go
 * to ErrorReporter.
 */
package com.alnelin.movie.ui;

import android.view.View;

import com.bumptech.glide.Glide;
import com.alnelin.ErrorReporter;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.AdsInfo;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.ResourceInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class MainAdSubscriber implements Observer {
    final MainActivity activity;
    final int index;
    final AdsInfo adsInfo;

    MainAdSubscriber(MainActivity activity, int index, AdsInfo info) {
        this.activity = activity;
        this.index = index;
        this.adsInfo = info;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {

        PhAdResult phAdResult = (PhAdResult) o;
        showAd(phAdResult);

    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);


    }

    @Override
    public void onComplete() {

    }

    public void showAd(PhAdResult result) {

        if (result.getCode() == 1 && result.getData() != null && result.getData().getAds() != null) {
            List<AdInfo> ads = result.getData().getAds();
            if (ads.size() > 0) {
                AdInfo adInfo = ads.get(0);
                if (adInfo != null && adInfo.getResource() != null) {
                    // exitAd is set for any index once the ad has a resource, even when nothing is
                    // drawn.
                    activity.exitAd = adInfo;

                    ResourceInfo resourceInfo = adInfo.getResource();
                    // A null window token means the exit layout is not attached to a window, so
                    // the image load and the loadAd call are both skipped.
                    if (index == 1 && activity.exitAdLayout != null && activity.exitAdLayout.getWindowToken() != null) {
                        activity.exitAdLayout.setVisibility(View.VISIBLE);
                        Glide.with(activity.activity).load(resourceInfo.getThumb()).centerCrop().into(activity.exitAdImage);
                        // loadAd runs only on the path that shows the image.
                        activity.adService.loadAd(resourceInfo.getId(), adInfo.getPlanid(), adInfo.getZoneid(), adsInfo.getFrom());
                    }
                }
            }
        }

    }

}
