package com.js.movie.ui.fragment;

import com.js.movie.bean.AdsInfo;
import com.qq.e.comm.util.AdError;
import com.alnelin.NativeAdManager;

class SearchAdCallback implements NativeAdManager.AdStateListener {
    final SearchFragment fragment;
    final AdsInfo info;
    final SearchFragment.VideoAdapter.AdsHolder holder;

    SearchAdCallback(SearchFragment fragment, AdsInfo info, SearchFragment.VideoAdapter.AdsHolder holder) {
        this.fragment = fragment;
        this.info = info;
        this.holder = holder;
    }

    /**
     * Closing the ad re-runs showAd with the same info and holder.
     */
    @Override
    public void onClosed() {
        this.fragment.showAd(this.info, this.holder);
    }

    /**
     * Errors and the prepare and render events are ignored.
     */
    @Override
    public void onError(AdError error) {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onRendered() {
    }
}
