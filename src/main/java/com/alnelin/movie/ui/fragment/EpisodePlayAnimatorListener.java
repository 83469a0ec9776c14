/*
 * Animation listener that, once an episode click animation ends, saves the player's history and
 * starts the chosen episode in the hosting VideoPlayerActivity, using the message and play info
 * captured when the listener was built.
 */
package com.alnelin.movie.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.bean.VPlayResult;
import com.alnelin.movie.ui.VideoPlayerActivity;

class EpisodePlayAnimatorListener extends AnimatorListenerAdapter {
    final EpisodeFragment.EpisodeAdapter.EpisodeClickHandler outer;
    final MovieResult.MsgInfo msgInfo;
    final VPlayResult.PlayInfo playInfo;

    EpisodePlayAnimatorListener(EpisodeFragment.EpisodeAdapter.EpisodeClickHandler episodeClickHandler, MovieResult.MsgInfo msgInfo, VPlayResult.PlayInfo playInfo) {
        this.outer = episodeClickHandler;
        this.msgInfo = msgInfo;
        this.playInfo = playInfo;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The cast requires the fragment to be hosted by VideoPlayerActivity; a fragment with no
        // activity returns null and nothing is played.
        VideoPlayerActivity activity = (VideoPlayerActivity) this.outer.adapter.fragment.getActivity();
        if (activity == null) {
            return;
        }
        // History is saved before the switch, then the message id and the title string pick the
        // episode to play.
        activity.saveHistory(true, true);
        activity.playEpisodeFromSource(this.msgInfo.getId(), String.valueOf(this.playInfo.getTitle()));
    }
}
