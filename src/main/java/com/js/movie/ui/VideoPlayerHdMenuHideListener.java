/*
 * When the quality menu's hide animation ends, makes the menu invisible and, given a URL, switches
 * playback to that episode URL.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.View;

class VideoPlayerHdMenuHideListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;
    final String episodeUrl;

    VideoPlayerHdMenuHideListener(VideoPlayerActivity activity, String episodeUrl) {
        this.activity = activity;
        this.episodeUrl = episodeUrl;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mHdMenu.setVisibility(View.INVISIBLE);
        // A null or empty URL only hides the menu, so closing it without a choice keeps the
        // current quality; switching waits until the menu is hidden.
        if (!TextUtils.isEmpty(episodeUrl)) {
            activity.switchQuality(episodeUrl);
        }
    }
}
