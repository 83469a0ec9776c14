/*
 * Reacts to express-ad events for one ad row in the search results. Only closing the ad does
 * anything: it asks the search fragment to load a new ad. Success, loaded and error events are
 * ignored.
 */
package com.alnelin.movie.ui.fragment;

import com.qq.e.comm.util.AdError;
import com.alnelin.NativeAdHelper;
import com.alnelin.movie.bean.AdsInfo;

class SearchAdLoadCallback implements NativeAdHelper.ExpressAdCallback {
    final SearchFragment fragment;
    final AdsInfo info;
    final SearchFragment.VideoAdapter.AdsHolder holder;

    SearchAdLoadCallback(SearchFragment fragment, AdsInfo info, SearchFragment.VideoAdapter.AdsHolder holder) {
        this.fragment = fragment;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onClose() {
        // Reuses the captured ad info and holder, so the replacement ad goes into the same row
        // that was just closed.
        this.fragment.loadAds(this.info, this.holder);
    }

    @Override
    public void onError(AdError error) {
    }
}
