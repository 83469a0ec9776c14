package com.js.movie.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Starts the fragment's next ad page load when scrolling stops near the end of the list, unless
 * showNoAd is set or a page is still loading.
 */
class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final GDTContentStreamFragment fragment;

    LoadMoreScrollListener(GDTContentStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // idle and within two items of the end: load the next page
        if (newState == 0
                && ((LinearLayoutManager) recyclerView.getLayoutManager()).י() >= recyclerView.getLayoutManager().ʿʿ() - 2
                && !fragment.showNoAd && !fragment.loading) {
            // The counter is raised before the call, so loadAd gets the new page number.
            fragment.pageNumber++;
            fragment.loadAd(fragment.pageNumber,true);
        }
    }
}
