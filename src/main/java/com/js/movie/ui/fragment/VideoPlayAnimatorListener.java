/*
 * Runs when an episode animation in EpisodeFragment ends. It asks the hosting VideoPlayerActivity
 * to save a play record, then reports play stats with the video id and the chosen episode's title.
 */
package com.js.movie.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.js.movie.bean.MovieResult;
import com.js.movie.bean.VPlayResult;
import com.js.movie.ui.VideoPlayerActivity;

class VideoPlayAnimatorListener extends AnimatorListenerAdapter {
    final MovieResult.MsgInfo info;
    final EpisodeFragment.EpisodeAdapter.EpisodeHolder outer;
    final VPlayResult.PlayInfo playInfo;

    VideoPlayAnimatorListener(EpisodeFragment.EpisodeAdapter.EpisodeHolder episodeHolder, MovieResult.MsgInfo msgInfo, VPlayResult.PlayInfo playInfo) {
        this.outer = episodeHolder;
        this.info = msgInfo;
        this.playInfo = playInfo;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The cast requires the fragment to live in VideoPlayerActivity; a null activity, as after
        // detach, makes the callback do nothing.
        VideoPlayerActivity activity = (VideoPlayerActivity) this.outer.adapter.fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.saveRecord(true, true);
        activity.reportPlayStats(this.info.getId(), String.valueOf(this.playInfo.getTitle()));
    }
}
