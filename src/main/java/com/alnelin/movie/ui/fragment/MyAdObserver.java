/*
 * Shows a single ad in MyFragment's ad area from an ad request result. onNext passes the result to
 * showAd, which stores the first usable ad and its resource on the fragment. It then shows the ad
 * container, loads the thumbnail with Glide and reports the impression through the fragment's api.
 * Request errors go to ErrorReporter.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

import com.bumptech.glide.Glide;
import com.alnelin.ErrorReporter;
import com.alnelin.R;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.ResourceInfo;
import com.alnelin.movie.util.StringUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MyAdObserver implements Observer<PhAdResult>{

    private final MyFragment fragment;

   MyAdObserver(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(PhAdResult result) {
        showAd(result);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {
    }

    public void showAd(PhAdResult result) {
        // Skips all work when the fragment is no longer attached, since the steps below touch its
        // views and api.
        if (!fragment.isAdded()) {
            return;
        }
        // A null result would fail on getCode here; the code must be 1 and the data and ads list
        // must be present.
        if (result.getCode() == 1 && result.getData() != null && result.getData().getAds() != null) {
            List<AdInfo> infoList = result.getData().getAds();
            if (infoList.size() > 0) {
                AdInfo temp = infoList.get(0);
                if (temp != null) {
                    ResourceInfo resourceInfo = temp.getResource();
                    // An ad whose resource has an empty thumbnail is ignored completely, so the
                    // previously shown ad stays.
                    if (resourceInfo != null && !StringUtils.isEmpty(resourceInfo.getThumb())) {
                        fragment.adInfo = temp;
                        fragment.resourceInfo = resourceInfo;
                        // currentIndex holds the id of the resource on screen. For example, if it
                        // is 12 and the new resource id is also 12, the ad and resource are still
                        // stored on the fragment, but the image is not reloaded and no report is
                        // sent.
                        if (fragment.currentIndex != resourceInfo.getId()) {
                            fragment.currentIndex = resourceInfo.getId();
                            fragment.mLlAd.setVisibility(View.VISIBLE);
                            Glide.with(fragment.appContext)
                                    .load(fragment.resourceInfo.getThumb())
                                    .centerCrop()
                                    .placeholder(R.drawable.image_ad_placeholder)
                                    .error(R.drawable.image_ad_placeholder)
                                    .into(fragment.mIvAd);

                            // The last argument is the constant 0, not a per-item ads-from value
                            // as in the list observers.
                            fragment.api.reportAd(fragment.resourceInfo.getId(), fragment.adInfo.getPlanid(),
                                    fragment.adInfo.getZoneid(), 0);
                        }
                    }
                }
            }
        }

    }
}
