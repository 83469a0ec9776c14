/*
 * Debounced click listener for HomeDataFragment's bound views; DebouncingOnClickListener drops
 * quick repeat taps, and doClick passes each accepted click to the fragment's OnClick.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeDataClickListener extends DebouncingOnClickListener {
    final HomeDataFragment fragment;
    final HomeDataFragment_ViewBinding binding;

    HomeDataClickListener(HomeDataFragment_ViewBinding fragmentHomeDataBinding, HomeDataFragment fragment) {
        this.binding = fragmentHomeDataBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.OnClick(view);
    }
}
