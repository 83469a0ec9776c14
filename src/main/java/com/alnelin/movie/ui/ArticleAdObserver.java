/*
 * Handles the ad lookup result for the article screen. If the first ad has a resource with a
 * non-empty thumbnail, it stores the ad and its resource on the activity. On success or error it
 * then calls tryFinishLoading, so the page can finish loading with or without an ad.
 */
package com.alnelin.movie.ui;

import com.alnelin.ErrorReporter;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.ResourceInfo;
import com.alnelin.movie.util.StringUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ArticleAdObserver implements Observer {
    final BaseArticleActivity activity;

    ArticleAdObserver(BaseArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object value) {
        // Casts the raw item, so anything other than a PhAdResult throws a ClassCastException.
        handleAdResult((PhAdResult) value);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
        // An error still finishes loading, so a failed ad request does not hold up the page.
        activity.tryFinishLoading();
    }

    @Override
    public void onComplete() {

    }

    public void handleAdResult(PhAdResult result) {
        // If the activity is finishing, nothing is done, not even tryFinishLoading.
        if (!activity.isFinishing()) {
            // Only code 1 counts. Any other code, null data, a null or empty list, a null first ad
            // or a blank thumbnail leaves the activity's ad fields unchanged.
            if (result.getCode() == 1 && result.getData() != null) {
                if (result.getData().getAds() != null) {
                    List<AdInfo> adInfos = result.getData().getAds();
                    if (adInfos.size() > 0) {
                        AdInfo info = adInfos.get(0);

                        if (info != null) {
                            ResourceInfo resourceInfo = info.getResource();

                            if (resourceInfo != null && !StringUtils.isEmpty(resourceInfo.getThumb())) {
                                activity.adInfo = info;
                                activity.resourceInfo = resourceInfo;
                            }
                        }
                    }
                }
            }

            activity.tryFinishLoading();
        }
    }
}
