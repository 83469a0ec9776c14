/*
 * Receives ad responses from an RxJava stream and fills one of three ad slots on a
 * VideoDesActivity. The position set at construction picks the slot: 1 is top, 2 is middle and 3
 * is bottom. onNext casts each item to PhAdResult and hands it to showAd. showAd stores the first
 * AdInfo on the activity, loads its thumbnail with Glide, sets the title and tag image, then
 * reports the show through the activity's adService. Errors go to ErrorReporter.report and draw
 * nothing.
 */
package com.alnelin.movie.ui;

import com.bumptech.glide.Glide;
import com.alnelin.ErrorReporter;
import com.alnelin.R;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.ResourceInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class AdLoadObserver implements Observer<Object> {

    final VideoDesActivity activity;
    /**
     * Slot selector read by showAd. A value other than 1, 2 or 3 matches no branch and leaves the
     * screen unchanged.
     */
    final int position;

    AdLoadObserver(VideoDesActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // The upstream must emit PhAdResult objects, or this cast throws ClassCastException.
        showAd((PhAdResult) o);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {

    }

    public void showAd(PhAdResult data) {
        // Nothing is shown if the activity is destroyed, the code is not 1, or the data or its ad
        // list is null. The destroyed check keeps Glide and the views from being used after
        // teardown.
        if (!activity.isDestroyed() && data.getCode() == 1 && data.getData() != null && data.getData().getAds() != null) {
            List<AdInfo> adInfos = data.getData().getAds();
            if (adInfos.size() > 0) {
                // Only the first ad is used. An empty list, a null first entry or a first entry
                // without a resource shows nothing.
                AdInfo adInfo = adInfos.get(0);
                if (adInfo != null && adInfo.getResource() != null) {
                    ResourceInfo resourceInfo = adInfo.getResource();
                    if (position == 1) {
                        // The AdInfo stays on the activity after this observer is done. reportShow
                        // dereferences activity.topAd, so topAd must be set before this runs.
                        activity.topAdInfo = adInfo;
                        Glide.with(activity.appContext).load(resourceInfo.getThumb()).centerCrop().into(activity.iv_top_ad_big);
                        activity.tv_top_ad_title.setText(adInfo.getTitle());
                        activity.iv_ad_tag_top.setImageResource(R.drawable.jk_ad_logo);
                        activity.adService.reportShow(resourceInfo.getId(), adInfo.getPlanid(), adInfo.getZoneid(), activity.topAd.getFrom());
                    } else if (position == 2) {
                        activity.middleAdInfo = adInfo;
                        Glide.with(activity.appContext).load(resourceInfo.getThumb()).centerCrop().into(activity.iv_middle_ad_big);
                        activity.tv_middle_ad_title.setText(adInfo.getTitle());
                        activity.iv_ad_tag_middle.setImageResource(R.drawable.jk_ad_logo);
                        activity.adService.reportShow(resourceInfo.getId(), adInfo.getPlanid(), adInfo.getZoneid(), activity.middleAd.getFrom());
                    } else if (position == 3) {
                        activity.bottomAdInfo = adInfo;
                        Glide.with(activity.appContext).load(resourceInfo.getThumb()).centerCrop().into(activity.iv_bottom_ad_big);
                        activity.tv_bottom_ad_title.setText(adInfo.getTitle());
                        activity.iv_ad_tag_bottom.setImageResource(R.drawable.jk_ad_logo);
                        activity.adService.reportShow(resourceInfo.getId(), adInfo.getPlanid(), adInfo.getZoneid(), activity.bottomAd.getFrom());
                    }
                }
            }
        }
    }
}
