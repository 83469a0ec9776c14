/*
 * Receives an ad lookup result from an RxJava stream and, when it is usable, loads the first ad's
 * thumbnail into the given ImageView with Glide. After loading, it reports an exposure, tells the
 * callback the ad was shown, and installs an AdClickListener that reads this observer's reporter
 * and adsInfo fields. Stream errors go to the error reporter, and the callback is not told about
 * them.
 */
package com.alnelin.movie.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.alnelin.AdService;
import com.alnelin.ErrorReporter;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.AdsInfo;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.ResourceInfo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AdImageObserver implements Observer<PhAdResult> {

    final int position;
    final ImageView imageView;
    final AdService reporter;
    final AdsInfo adsInfo;
    final AdsUtil.AdCallback callback;
    final AdsUtil adsUtil;

    AdImageObserver(AdsUtil adsUtil, int position, ImageView imageView,AdService reporter, AdsInfo adsInfo,
                    AdsUtil.AdCallback callback) {
        this.adsUtil = adsUtil;
        this.position = position;
        this.imageView = imageView;
        this.reporter = reporter;
        this.adsInfo = adsInfo;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(PhAdResult phAdResult) {
        bindAd(phAdResult);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {

    }

    public void bindAd(PhAdResult phAdResult) {

        // Only code 1 with a non-null ad list counts as success; any other result is dropped
        // silently and the callback is not called.
        if (phAdResult.getCode() != 1 || phAdResult.getData() == null || phAdResult.getData().getAds() == null) {
            return;
        }
        List<AdInfo> adList = phAdResult.getData().getAds();
        if (adList.size() <= 0) {
            return;
        }
        AdInfo info = adList.get(0);
        if(info==null || info.getResource()==null){
            return;
        }
        ResourceInfo resource = info.getResource();
        // Binding happens only for position 1 and only while the view is attached to a window, so
        // a result that arrives after the view was detached is ignored.
        if (position == 1 && imageView != null && imageView.getWindowToken() != null && imageView.getContext() != null) {
            com.bumptech.glide.Glide.with(imageView.getContext()).load(resource.getThumb())
                    .placeholder(new ColorDrawable(Color.WHITE)).crossFade().into(imageView);
            reporter.reportExposure(resource.getId(), info.getPlanid(), info.getZoneid(), adsInfo.getFrom());
            if (callback != null) {
                // This observer passes 2 for its kind of ad, while the native ad listener passes
                // 0.
                callback.onAdShown(2);
            }
            imageView.setOnClickListener(new AdClickListener(this,info));
        }
    }

}
