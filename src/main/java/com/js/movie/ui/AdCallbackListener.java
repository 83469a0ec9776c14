/*
 * Receives native ad state callbacks for the video player screen, but every callback body is
 * empty, so preparing, rendering, closing or failing ads changes nothing in the activity.
 */
package com.js.movie.ui;

import com.qq.e.comm.util.AdError;
import com.alnelin.NativeAdManager;

class AdCallbackListener implements NativeAdManager.AdStateListener{

    final VideoPlayerActivity activity;

    AdCallbackListener(VideoPlayerActivity videoPlayerActivity){
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onRendered() {
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onError(AdError error) {
    }
}
