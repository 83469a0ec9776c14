/*
 * Debounced click listener for a HomeDataFragment tab view; repeat taps within the debounce window
 * are dropped, and each accepted click goes to the fragment's OnTabClick.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeDataTabClickListener23 extends DebouncingOnClickListener {
    final HomeDataFragment fragment;
    final HomeDataFragment_ViewBinding binding;

    HomeDataTabClickListener23(HomeDataFragment_ViewBinding fragmentHomeDataBinding, HomeDataFragment fragment) {
        this.binding = fragmentHomeDataBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.OnTabClick(view);
    }
}
