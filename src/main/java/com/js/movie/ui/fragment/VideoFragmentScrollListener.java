package com.js.movie.ui.fragment;

import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.js.movie.AppContext;
import com.js.movie.media.SmallVideoManager;

class VideoFragmentScrollListener extends RecyclerView.OnScrollListener {
    final VideoFragment fragment;

    VideoFragmentScrollListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Both layout manager results are stored on the fragment as firstVisiblePosition and
        // lastVisiblePosition, which the playback check below compares against.
        this.fragment.firstVisiblePosition = layoutManager.ˑ();
        this.fragment.lastVisiblePosition = layoutManager.י();
        // Show the double-click hint once, after the user has scrolled past a few items
        if (this.fragment.lastVisiblePosition > 6 && AppContext.getBoolean("video_double_click", true)) {
            // The flag is cleared before the animation starts, so later scrolls never start the
            // fade again. It defaults to true, so the hint shows once when the flag was never
            // stored.
            AppContext.putBoolean("video_double_click", false);
            // Fades the hint view's alpha from 0 to 1 over 300 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.fragment.mDoubleClick, "alpha", new float[]{0.0f, 1.0f});
            animator.setDuration(300);
            animator.addListener(new VideoFragmentAnimatorListener(this));
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.start();
        }
        // Example: with rows 3 to 8 visible and playingPosition 2, playback pauses. A
        // playingPosition of -1 is below any valid first position, so a pause is requested on each
        // scroll while nothing plays.
        if (this.fragment.playingPosition < this.fragment.firstVisiblePosition || this.fragment.playingPosition > this.fragment.lastVisiblePosition) {
            SmallVideoManager.getInstance().pausePlayback();
        }
    }
}
