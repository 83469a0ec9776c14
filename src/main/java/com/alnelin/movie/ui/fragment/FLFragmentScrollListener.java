/*
 * Scroll listener that, on every scroll, stores the first and last visible positions in the FL
 * fragment and pauses the shared small video player once its container has scrolled fully out of
 * view.
 */
package com.alnelin.movie.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alnelin.movie.media.SmallVideoPlayerManager;

class FLFragmentScrollListener extends RecyclerView.OnScrollListener {
    final FLFragment fragment;

    FLFragmentScrollListener(FLFragment fLFragment) {
        this.fragment = fLFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast requires the list to use a LinearLayoutManager or a subclass of it.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.fragment.firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
        this.fragment.lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition();
        // getLocalVisibleRect returns false when no part of the container is on screen, and it
        // writes the visible area into the fragment's shared visibleRect.
        if (this.fragment.playContainer != null && !this.fragment.playContainer.getLocalVisibleRect(this.fragment.visibleRect)) {
            SmallVideoPlayerManager.getInstance().pause();
        }
    }
}
