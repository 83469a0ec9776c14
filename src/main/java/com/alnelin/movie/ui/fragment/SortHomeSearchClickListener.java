/*
 * Sends a debounced click on the bound search view to the sort-home fragment's goSearchPage with
 * that view, leaving navigation to the fragment.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortHomeSearchClickListener extends DebouncingOnClickListener {
    final SortHomeFragment_ViewBinding binding;
    final SortHomeFragment fragment;

    SortHomeSearchClickListener(SortHomeFragment_ViewBinding binding, SortHomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.goSearchPage(view);
    }
}
