/*
 * Receives express-ad callbacks from NativeAdHelper for the video player; each of the four
 * callbacks returns without acting, so load, error and close events change no player state.
 */
package com.alnelin.movie.ui;

import com.qq.e.comm.util.AdError;
import com.alnelin.NativeAdHelper;

class AdStatusCallbackAdapter implements NativeAdHelper.ExpressAdCallback {
    final VideoPlayerActivity activity;

    AdStatusCallbackAdapter(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(AdError error) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onClose() {

    }
}
