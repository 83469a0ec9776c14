/*
 * Turns a native ad loader's result into a content card. The first ad's content is read as JSON
 * into AD360ContentInfo and its title and image URL are checked. Only after that are the views
 * filled and the container wired to forward clicks to the ad. Every check runs before any view is
 * touched, so a rejected ad leaves the views as they were. The failure code and message from the
 * loader are not passed on.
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

/**
 * Fills a title view and an image view from the first native ad. Any missing or unusable data ends
 * in onError(null).
 */
class ContentAdLoadListener implements NativeAdLoaderListener {
    final Activity activity;
    final TextView titleView;
    final ViewGroup container;
    final ImageView imageView;
    /**
     * Each listener call ends in either onError(null) or onSuccess, never both.
     */
    final NativeAdHelper.NativeAdCallback callback;
    final NativeAdHelper host;

    ContentAdLoadListener(NativeAdHelper host,
            NativeAdHelper.NativeAdCallback nativeAdCallback, TextView textView, Activity activity,
            ImageView imageView, ViewGroup viewGroup) {
        this.host = host;
        this.callback = nativeAdCallback;
        this.titleView = textView;
        this.activity = activity;
        this.imageView = imageView;
        this.container = viewGroup;
    }

    @Override
    public void onAdLoadFailed(int i, String str) {
        this.callback.onError(null);
    }

    @Override
    public void onAdLoadSuccess(ArrayList<NativeAd> arrayList) {
        if (arrayList.size() <= 0) {
            this.callback.onError(null);
            return;
        }
        final NativeAd nativeAd = arrayList.get(0);
        String content = nativeAd.getContent().toString();
        if (TextUtils.isEmpty(content)) {
            this.callback.onError(null);
            return;
        }
        AD360ContentInfo contentInfo;
        try {
            // Any parse exception is treated like a null result and reported through onError.
            contentInfo = new Gson().fromJson(content, AD360ContentInfo.class);
        } catch (Exception e2) {
            contentInfo = null;
        }
        if (contentInfo == null) {
            this.callback.onError(null);
            return;
        }
        String contentimg = contentInfo.getContentimg();
        String title = contentInfo.getTitle();
        if (TextUtils.isEmpty(contentimg) || TextUtils.isEmpty(title)) {
            this.callback.onError(null);
            return;
        }
        // Callbacks run in order: onLoaded, onAdReady, then onSuccess once the click handler is
        // attached.
        this.callback.onLoaded();
        this.titleView.setText(title);
        // centerCrop fills the image view and trims whichever dimension overflows.
        Glide.with(this.activity).load(contentimg).centerCrop().into(this.imageView);
        this.callback.onAdReady(this.imageView, nativeAd);
        final Activity activity = this.activity;
        final ViewGroup viewGroup = this.container;
        // Each click passes the activity and container to the ad's onAdClick, so the ad SDK
        // handles the click.
        this.container.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                nativeAd.onAdClick(activity, viewGroup);
            }
        });
        this.callback.onSuccess();
    }
}
