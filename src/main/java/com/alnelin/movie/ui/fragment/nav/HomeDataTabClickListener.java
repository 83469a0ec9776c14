/*
 * Forwards a debounced tab tap to the fragment's OnTabClick with the tapped view.
 * HomeDataTabClickListener2 calls the same method.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: HomeDataTabClickListener
 */
class HomeDataTabClickListener extends DebouncingOnClickListener {
    final HomeDataFragment_ViewBinding binding;
    final HomeDataFragment homeFragment;

    HomeDataTabClickListener(HomeDataFragment_ViewBinding binding, HomeDataFragment homeFragment) {
        this.binding = binding;
        this.homeFragment = homeFragment;
    }

    /**
     * A quick double tap on a tab reaches OnTabClick only once.
     */
    @Override
    public void doClick(View view) {
        homeFragment.OnTabClick(view);
    }
};
