/*
 * Scroll listener for FLFragment's list that writes the first and last visible positions into
 * fragment fields on every scroll, so the fragment can read them later without querying the layout
 * manager.
 */
package com.js.movie.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.js.movie.media.SmallVideoManager;

class FLFragmentScrollListener extends RecyclerView.OnScrollListener {
    final FLFragment fragment;

    FLFragmentScrollListener(FLFragment fLFragment) {
        this.fragment = fLFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast requires the list to use a LinearLayoutManager; any other manager throws
        // ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.fragment.firstVisibleItem = layoutManager.ˑ();
        this.fragment.lastVisibleItem = layoutManager.י();
        // pause the small video once its container has scrolled out of view
        if (!(this.fragment.videoContainer == null || this.fragment.videoContainer.getLocalVisibleRect(this.fragment.visibleRect))) {
            SmallVideoManager.getInstance().pausePlayback();
        }
    }
}
