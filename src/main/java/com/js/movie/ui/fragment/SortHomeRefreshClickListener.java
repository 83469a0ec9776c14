package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortHomeRefreshClickListener extends DebouncingOnClickListener {
    final SortHomeFragment_ViewBinding binding;
    final SortHomeFragment fragment;

    SortHomeRefreshClickListener(SortHomeFragment_ViewBinding viewBinding, SortHomeFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Debounced route to clickRefresh; the clicked view is passed through unchanged.
        this.fragment.clickRefresh(view);
    }
}
