/*
 * Swaps MainActivity's placeholder image for the ad views once the ad manager reports the ad is
 * prepared.
 */
package com.js.movie.ui;

import android.view.View;
import android.widget.ImageView;

import com.qq.e.comm.util.AdError;
import com.alnelin.NativeAdManager;

class MainSplashAdListener implements NativeAdManager.AdStateListener {
    final MainActivity activity;
    final ImageView imageView;

    MainSplashAdListener(MainActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onPrepared() {
        // The placeholder is hidden, and the container and content layout are shown, so the ad
        // takes the placeholder's place.
        imageView.setVisibility(View.GONE);
        activity.adContainer.setVisibility(View.VISIBLE);
        activity.adContentLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onRendered() {

    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onError(AdError adError) {

    }
}
