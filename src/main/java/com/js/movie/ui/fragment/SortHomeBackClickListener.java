/*
 * Debounced click handler held with the SortHomeFragment view binding. Each accepted click calls
 * the fragment's goBack with the clicked view.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortHomeBackClickListener extends DebouncingOnClickListener {

    final SortHomeFragment_ViewBinding binding;

    final SortHomeFragment fragment;

    SortHomeBackClickListener(SortHomeFragment_ViewBinding binding, SortHomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.goBack(view);
    }
}
