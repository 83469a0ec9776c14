/*
 * Reloads the home cards on tap when a network connection is present, and otherwise shows a toast
 * asking the user to check the network.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.ToastUtils;

/**
 * FileName: HomeDataRetryClickListener
 */
class HomeDataRetryClickListener implements View.OnClickListener {
    final HomeDataFragment homeFragment;

    HomeDataRetryClickListener(HomeDataFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * This is a plain listener with no debouncing, so every tap made while online calls loadCards
     * again.
     */
    @Override
    public void onClick(View view) {
        if (NetworkUtils.isNetworkConnected(homeFragment.context)) {
            homeFragment.loadCards();
        } else {
            ToastUtils.showToast(homeFragment.getContext(), "请检查网络链接");
        }
    }
};
