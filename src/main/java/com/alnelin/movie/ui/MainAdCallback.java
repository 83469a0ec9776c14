/*
 * Express-ad callback for the main activity's exit ad. When the ad loads, it hides the image view
 * it was given and shows both the exit ad layout and its container, so the loaded ad takes the
 * image's place. Success, error and close need no action here.
 */
package com.alnelin.movie.ui;

import android.view.View;
import android.widget.ImageView;

import com.qq.e.comm.util.AdError;
import com.alnelin.NativeAdHelper;

class MainAdCallback implements NativeAdHelper.ExpressAdCallback {
    final MainActivity activity;
    final ImageView view;

    MainAdCallback(MainActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onLoaded() {
        view.setVisibility(View.GONE);
        activity.exitAdLayout.setVisibility(View.VISIBLE);
        activity.exitAdContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(AdError error) {

    }

    @Override
    public void onClose() {

    }
}
