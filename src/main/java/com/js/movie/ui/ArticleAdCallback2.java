/*
 * Receives the ad lookup for an article screen. If the first returned ad has a resource with a
 * thumbnail, it stores that ad and resource on the activity, and whether the lookup succeeds or
 * fails it tells the activity that loading is done.
 */
package com.js.movie.ui;

import com.js.movie.bean.AdInfo;
import com.js.movie.bean.PhAdResult;
import com.js.movie.bean.ResourceInfo;
import com.js.movie.util.StringUtil;
import com.alnelin.ErrorReporter;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ArticleAdCallback2 implements Observer {
    final BaseArticleActivity activity;

    ArticleAdCallback2(BaseArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object data) {
        bindAdResult((PhAdResult) data);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
        // Failures still end loading, so the screen is not left waiting for an ad.
        activity.onLoadComplete();
    }

    @Override
    public void onComplete() {

    }

    public void bindAdResult(PhAdResult result) {
        // A finishing activity is left untouched, and onLoadComplete is not called for it.
        if (activity.isFinishing()) return;
        // Code 1 is the only success value accepted. Any other code, or missing data or ads, falls
        // through to onLoadComplete with the activity's ad fields unchanged.
        if (result.getCode() == 1 && result.getData() != null && result.getData().getAds() != null) {
            List<AdInfo> infoList = result.getData().getAds();
            if (infoList.size() > 0) {
                AdInfo adInfo = infoList.get(0);
                if (adInfo != null) {
                    ResourceInfo info = adInfo.getResource();
                    // An ad without a thumbnail is treated like no ad, so both activity fields
                    // keep their earlier values.
                    if (info != null && !StringUtil.isEmpty(info.getThumb())) {
                        activity.adInfo = adInfo;
                        activity.resourceInfo = info;
                    }
                }
            }
        }
        activity.onLoadComplete();
    }
}
