/*
 * Debounced click handler from the HomeDataFragment view binding that forwards each click to the
 * fragment's OnClick. DebouncingOnClickListener ignores repeat clicks until the next frame.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeDataClickListener extends DebouncingOnClickListener {
    final HomeDataFragment_ViewBinding binding;
    final HomeDataFragment fragment;

    HomeDataClickListener(HomeDataFragment_ViewBinding binding, HomeDataFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnClick(view);
    }
}
