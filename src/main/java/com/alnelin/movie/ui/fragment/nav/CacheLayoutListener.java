package com.alnelin.movie.ui.fragment.nav;

import android.view.ViewTreeObserver;

/**
 * Runs once, on the first layout of the cache layer: the filter bar's width then is the width it
 * animates back to on page 0 (selectedIndex).
 */
class CacheLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HomeDataFragment fragment;

    CacheLayoutListener(HomeDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.mCacheLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.selectedIndex = fragment.mFilterLayout.getMeasuredWidth();
    }
}
