/*
 * Receives the result of an AKAD native ad load, reads the first ad's content as JSON into an
 * AD360ContentInfo with Gson, and fills the caller's title and image views from it. On success the
 * callback hears onPrepared, then onNativeAdReady, then onRendered, and the container becomes
 * clickable. Every other outcome, including an empty list or unreadable content, ends in one
 * onError(null) with no error object.
 */
package com.alnelin;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.android.engine.nav.NativeAd;
import com.ak.android.engine.nav.NativeAdLoaderListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.alnelin.movie.bean.AD360ContentInfo;

import java.util.ArrayList;

class AdLoaderListener implements NativeAdLoaderListener {
    final NativeAdManager owner;
    final NativeAdManager.NativeAdLoadListener callback;
    final TextView titleView;
    final Activity activity;
    final ImageView imageView;
    final ViewGroup viewGroup;

    AdLoaderListener(NativeAdManager owner, NativeAdManager.NativeAdLoadListener callback, TextView titleView, Activity activity, ImageView imageView, ViewGroup viewGroup) {
        this.owner = owner;
        this.callback = callback;
        this.titleView = titleView;
        this.activity = activity;
        this.imageView = imageView;
        this.viewGroup = viewGroup;
    }

    @Override
    public void onAdLoadSuccess(ArrayList<NativeAd> arrayList) {
        // An empty result is handled like a failed load; from a longer list only the first ad is
        // used.
        if (arrayList.size() <= 0) {
            callback.onError(null);
            return;
        }
        final NativeAd nativeAd = arrayList.get(0);
        String content = nativeAd.getContent().toString();
        if (TextUtils.isEmpty(content)) {
            callback.onError(null);
            return;
        }
        Gson gson = new Gson();
        AD360ContentInfo contentInfo = null;
        // Malformed JSON makes Gson throw, which is reported as an error and returns before any
        // view is touched.
        try {
            contentInfo = gson.fromJson(content, AD360ContentInfo.class);
        } catch (Exception e) {
            contentInfo = null;
            callback.onError(null);
            return;
        }
        if (contentInfo == null) {
            callback.onError(null);
        } else {
            String image = contentInfo.getContentimg();
            String title = contentInfo.getTitle();
            // Both an image address and a title are required; with either empty nothing is shown.
            if (TextUtils.isEmpty(image) || TextUtils.isEmpty(title)) {
                callback.onError(null);
            } else {
                // The title, image and ad are handed over before onRendered, so by then the views
                // are filled and the click handler is set.
                callback.onPrepared();
                titleView.setText(title);
                Glide.with(activity).load(image).centerCrop().into(imageView);
                callback.onNativeAdReady(imageView, nativeAd);
                // A tap anywhere in the container is reported to the SDK as a click on this ad.
                viewGroup.setOnClickListener(view -> nativeAd.onAdClick(activity, viewGroup));
                callback.onRendered();
            }
        }
    }

    @Override
    public void onAdLoadFailed(int errCode, String errMsg) {
        callback.onError(null);
    }
}
