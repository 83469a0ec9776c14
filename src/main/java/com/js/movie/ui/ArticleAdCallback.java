/*
 * Turns an ad request result into a banner on ArticleImageActivity. Each emission is cast to
 * PhAdResult. The first ad that has a thumbnail is stored on the activity, its image is loaded
 * with Glide and its exposure is reported. The image and a close button are then added to the
 * activity's ad layout, and the close button gets a ClearAdsClickListener bound to this callback.
 * Errors are only passed to ErrorReporter.
 */
package com.js.movie.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.js.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.PhAdResult;
import com.js.movie.bean.ResourceInfo;
import com.js.movie.util.DeviceUtil;
import com.js.movie.util.StringUtil;
import com.alnelin.ErrorReporter;

import java.util.List;

import io.reactivex.disposables.Disposable;

class ArticleAdCallback implements io.reactivex.Observer {

    final ArticleImageActivity activity;

    ArticleAdCallback(ArticleImageActivity activity) {
        this.activity = activity;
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
        loadAd(phAdResult);

    }

    @Override
    public void onComplete() {

    }

    public void loadAd(PhAdResult result) {

        // Nothing is stored or shown once the activity is finishing.
        if (!activity.isFinishing()) {

            // Only a result code of 1 is accepted; any other code leaves the activity untouched.
            if (result.getCode() != 1) {
                return;
            }
            if (result.getData() == null || result.getData().getAds() == null) {
                return;
            }
            List<AdInfo> adInfos = result.getData().getAds();
            // Only the first ad is used, and an empty list does nothing.
            if (adInfos.size() > 0) {
                AdInfo adInfo = adInfos.get(0);
                if (adInfo != null) {
                    ResourceInfo resourceInfo = adInfo.getResource();

                    // An ad with no resource or an empty thumbnail is skipped without changing the
                    // activity's ad fields.
                    if (resourceInfo != null && !StringUtil.isEmpty(resourceInfo.getThumb())) {

                        activity.adInfo = adInfo;
                        activity.resourceInfo = resourceInfo;

                        // pendingPosition holds the id of the resource last added. A repeat result
                        // for the same id updates the fields but adds no views, so banners are not
                        // stacked.
                        if (activity.pendingPosition != resourceInfo.getId()) {

                            activity.pendingPosition = resourceInfo.getId();

                            ImageView img = new ImageView(activity.asContext());
                            ImageView closeImg = new ImageView(activity.asContext());
                            closeImg.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);

                            Glide.with(activity.asContext()).load(activity.resourceInfo.getThumb())
                                    .asBitmap()
                                    .placeholder(R.drawable.image_ad_placeholder)
                                    .error(R.drawable.image_ad_placeholder)
                                    .into(img);

                            activity.adLoader.reportExposure(activity.resourceInfo.getId(), activity.adInfo.getPlanid(), activity.adInfo.getZoneid(), 0);

                            // The image spans the width at 64dp high. The 24dp close button is
                            // added after it, so the FrameLayout draws it on top.
                            activity.mAdsLayout.addView(img, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.dpToPx(activity.asContext(), 64.0F)));
                            activity.mAdsLayout.addView(closeImg, new FrameLayout.LayoutParams(DeviceUtil.dpToPx(activity.asContext(), 24.0F), DeviceUtil.dpToPx(activity.asContext(), 24.0F)));

                            closeImg.setOnClickListener(new ClearAdsClickListener(this));

                        }

                    }
                }
            }

        }


    }


}
