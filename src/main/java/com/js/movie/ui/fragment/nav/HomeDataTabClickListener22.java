/*
 * Debounced handler for another bound tab view that passes each click to
 * HomeDataFragment.OnTabClick. The debouncing base class drops repeat clicks until the next frame.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeDataTabClickListener22 extends DebouncingOnClickListener {
    final HomeDataFragment_ViewBinding binding;
    final HomeDataFragment fragment;

    HomeDataTabClickListener22(HomeDataFragment_ViewBinding binding, HomeDataFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnTabClick(view);
    }
}
