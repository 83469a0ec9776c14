/*
 * Receives ad results from an RxJava stream and shows the first ad in an ImageView. Each emitted
 * value is cast to PhAdResult and passed to showAd. showAd runs a chain of status and null checks.
 * If all pass, it loads the ad thumbnail with Glide, reports the impression through the AdApi,
 * tells the listener, and attaches an AdClickListener. That listener later reads this observer's
 * reporter and adsInfo. Stream errors go only to ErrorReporter; the listener is not told about
 * them.
 */
package com.js.movie.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.AdsInfo;
import com.js.movie.bean.PhAdResult;
import com.js.movie.bean.ResourceInfo;
import com.alnelin.AdApi;
import com.alnelin.ErrorReporter;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AdObserver implements Observer {

    final AdsUtil adsUtil;
    final int adType;
    final ImageView imageView;
    final AdApi reporter;
    final AdsInfo adsInfo;
    final AdsUtil.AdLoadListener listener;

    AdObserver(AdsUtil adsUtil, int adType, ImageView imageView, AdApi reporter, AdsInfo adsInfo, AdsUtil.AdLoadListener listener) {
        this.adsUtil = adsUtil;
        this.adType = adType;
        this.imageView = imageView;
        this.reporter = reporter;
        this.adsInfo = adsInfo;
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
        // The stream is expected to emit PhAdResult values; the cast is not guarded.
        showAd((PhAdResult) value);
    }

    @Override
    public void onError(Throwable e) {
        // The listener gets no onError call here, so a caller waiting on it sees no result after a
        // stream error.
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {
    }


    /**
     * Draws only when all of these hold: the code is 1, the data and ad list are non-null, the
     * list is non-empty, the first ad and its resource are non-null, adType is 1, and the view is
     * attached. Only ads.get(0) is used. If any check fails, nothing happens and the listener is
     * not called.
     */
    public void showAd(PhAdResult result) {
        if (result.getCode() == 1 && result.getData() != null && result.getData().getAds() != null) {
            final List<AdInfo> ads = result.getData().getAds();
            if (ads.size() > 0) {
                final AdInfo info = ads.get(0);
                if (info != null && info.getResource() != null) {
                    final ResourceInfo resource = info.getResource();
                    // A null window token means the view is not attached to a window. In that case
                    // the image load, the show report, the listener call and the click handler are
                    // all skipped together.
                    if (adType == 1 && imageView != null
                            && imageView.getWindowToken() != null
                            && imageView.getContext() != null) {
                        Glide.with(imageView.getContext())
                                .load(resource.getThumb())
                                .ʻ(new ColorDrawable(Color.WHITE))
                                .ʽ()
                                .into(imageView);
                        // The impression is reported only after the load has been started, so a
                        // detached view never counts as a show.
                        reporter.reportShow(resource.getId(), info.getPlanid(), info.getZoneid(), adsInfo.getFrom());
                        // Result 2 identifies this ad source to the listener; GdtAdListener
                        // reports 0 for the same adType.
                        if (listener != null) listener.onResult(2);
                        // The click listener keeps a reference to this observer so that a later
                        // click can use reporter and adsInfo.getFrom().
                        imageView.setOnClickListener(new AdClickListener(this, info));
                    }
                }
            }
        }
    }
}
