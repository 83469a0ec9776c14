/*
 * Sends a debounced tab tap to the fragment's OnTabClick, the same target HomeDataTabClickListener
 * uses.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: HomeDataTabClickListener2
 */
class HomeDataTabClickListener2 extends DebouncingOnClickListener {
    final HomeDataFragment_ViewBinding binding;
    final HomeDataFragment homeFragment;

    HomeDataTabClickListener2(HomeDataFragment_ViewBinding binding, HomeDataFragment homeFragment) {
        this.binding = binding;
        this.homeFragment = homeFragment;
    }

    /**
     * Only the view passed here tells the fragment which of the two bound tabs was tapped.
     */
    @Override
    public void doClick(View view) {
        homeFragment.OnTabClick(view);
    }
};
