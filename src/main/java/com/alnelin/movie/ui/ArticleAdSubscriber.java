/*
 * Receives an ad result from an RxJava stream and, when its first ad has a thumbnail, records that
 * ad on the article image activity and adds an ad image and a close button to the activity's ad
 * layout. onNext casts each item to PhAdResult and passes it to showAd, and errors go to
 * ErrorReporter. The activity's pendingIndex holds the resource id of the ad last shown, so a
 * repeated result for the same id adds no second set of views.
 */
package com.alnelin.movie.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alnelin.ErrorReporter;
import com.alnelin.R;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.ResourceInfo;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class ArticleAdSubscriber implements Observer {
    final ArticleImageActivity activity;

    ArticleAdSubscriber(ArticleImageActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // The stream must emit only PhAdResult items, since any other type fails this cast.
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
        // A finishing activity gets no new views and no loadAd call.
        if (activity.isFinishing()) {
            return;
        }

        // Only a result with code 1, non-null data and a non-null ad list goes on; any other
        // result is dropped without a message.
        if (result.getCode() == 1 && result.getData() != null && result.getData().getAds() != null) {
            List<AdInfo> ads = result.getData().getAds();
            if (ads.size() > 0) {
                AdInfo adInfo = ads.get(0);
                if (adInfo != null) {

                    ResourceInfo resourceInfo = adInfo.getResource();
                    if (resourceInfo != null && !StringUtils.isEmpty(resourceInfo.getThumb())) {
                        // These fields are updated before the duplicate check, so they hold the
                        // latest ad even when no views are added.
                        activity.adInfo = adInfo;
                        activity.resourceInfo = resourceInfo;
                        // the same ad is already shown
                        if (activity.pendingIndex == resourceInfo.getId()) {
                            return;
                        }

                        activity.pendingIndex = resourceInfo.getId();

                        ImageView adView = new ImageView(activity.getActivityContext());

                        ImageView adClose = new ImageView(activity.getActivityContext());
                        adClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);

                        Glide.with(activity.getActivityContext()).load(activity.resourceInfo.getThumb()).centerCrop().placeholder(R.drawable.image_ad_placeholder).error(R.drawable.image_ad_placeholder).into(adView);
                        // Runs once for each newly shown resource id, after the image request has
                        // been started; the last argument is 0 on this path.
                        activity.adService.loadAd(activity.resourceInfo.getId(), activity.adInfo.getPlanid(), activity.adInfo.getZoneid(), 0);

                        // The image fills the layout's width at 64 dp high, and the 24 by 24 dp
                        // close button is added after it so it draws on top.
                        activity.mAdsLayout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPx(activity.getActivityContext(), 64.0f)));

                        activity.mAdsLayout.addView(adClose, new FrameLayout.LayoutParams(DeviceUtils.dpToPx(activity.getActivityContext(), 24.0f), DeviceUtils.dpToPx(activity.getActivityContext(), 24.0f)));

                        adClose.setOnClickListener(new AdsClearClickListener(this));

                    }
                }
            }
        }

    }
}
