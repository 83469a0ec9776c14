/*
 * When a hide animation ends, makes the episode layout invisible and then passes the end event to
 * an optional second listener.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class VideoPlayerEpisodeHideListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;
    final AnimatorListenerAdapter adapter;

    VideoPlayerEpisodeHideListener(VideoPlayerActivity activity, AnimatorListenerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hiding only at the end keeps the layout visible while it animates out; INVISIBLE still
        // keeps its space.
        activity.mEpisodeLyt.setVisibility(View.INVISIBLE);
        // A null adapter is allowed; only its end callback is forwarded.
        if (adapter != null) {
            adapter.onAnimationEnd(animation);
        }
    }
}
