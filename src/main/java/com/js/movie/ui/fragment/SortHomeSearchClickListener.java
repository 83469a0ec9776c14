package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortHomeSearchClickListener extends DebouncingOnClickListener {
    final SortHomeFragment_ViewBinding binding;
    final SortHomeFragment fragment;

    SortHomeSearchClickListener(SortHomeFragment_ViewBinding viewBinding, SortHomeFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Debounced route to goSearchPage, passing the clicked view; the binding field is not read
        // here.
        this.fragment.goSearchPage(view);
    }
}
