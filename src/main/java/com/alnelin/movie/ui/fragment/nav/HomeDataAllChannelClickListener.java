/*
 * Passes a debounced click to the home data fragment's openAllChannelFram, handing the tapped view
 * through unchanged.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: HomeDataAllChannelClickListener
 */
class HomeDataAllChannelClickListener extends DebouncingOnClickListener {
    final HomeDataFragment_ViewBinding binding;
    final HomeDataFragment homeFragment;

    HomeDataAllChannelClickListener(HomeDataFragment_ViewBinding binding, HomeDataFragment homeFragment) {
        this.binding = binding;
        this.homeFragment = homeFragment;
    }

    /**
     * The base class calls doClick only while no earlier debounced click is pending, so a fast
     * double tap opens the channel screen once.
     */
    @Override
    public void doClick(View view) {
        homeFragment.openAllChannelFram(view);
    }
};
