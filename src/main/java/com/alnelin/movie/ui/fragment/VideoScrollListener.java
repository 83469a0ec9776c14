/*
 * Updates the video fragment's first and last visible positions on every scroll of the list. It
 * fades in the double-click hint once, guarded by the video_double_click flag. It also pauses the
 * small player whenever the playing row falls outside the visible range.
 */
package com.alnelin.movie.ui.fragment;

import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.media.SmallVideoPlayerManager;

class VideoScrollListener extends RecyclerView.OnScrollListener {
    final VideoFragment fragment;

    VideoScrollListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Assumes the list uses a LinearLayoutManager; any other manager makes this cast throw
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        this.fragment.firstVisible = layoutManager.findFirstVisibleItemPosition();
        this.fragment.lastVisible = layoutManager.findLastVisibleItemPosition();
        // Show the double-click hint once, after the user has scrolled past the first items
        if (this.fragment.lastVisible > 6 && AppContext.getBoolean("video_double_click", true)) {
            // The flag is cleared before the animation starts, so later scrolls past row 6 do not
            // repeat the hint. For example, the first scroll that makes row 7 the last visible row
            // triggers it.
            AppContext.putBoolean("video_double_click", false);
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.fragment.mDoubleClick, "alpha", 0.0F, 1.0F);
            animator.setDuration(300L);
            animator.addListener(new VideoDoubleClickAnimListener(this));
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.start();
        }

        // playingPosition -1, set when nothing plays, is below any valid firstVisible, so pause is
        // then called on each scroll.
        if (this.fragment.playingPosition < this.fragment.firstVisible || this.fragment.playingPosition > this.fragment.lastVisible) {
            SmallVideoPlayerManager.getInstance().pause();
        }

    }
}
