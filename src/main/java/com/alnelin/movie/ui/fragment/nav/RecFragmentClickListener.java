/*
 * Forwards debounced taps on the fragment-level views bound by HomeRecFragment_ViewBinding to the
 * fragment's OnClick, passing the view along.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecFragmentClickListener
 */
class RecFragmentClickListener extends DebouncingOnClickListener {
    final HomeRecFragment_ViewBinding binding;
    final HomeRecFragment recFragment;

    RecFragmentClickListener(HomeRecFragment_ViewBinding binding, HomeRecFragment recFragment) {
        this.binding = binding;
        this.recFragment = recFragment;
    }

    /**
     * The view is the only argument OnClick receives.
     */
    @Override
    public void doClick(View view) {
        recFragment.OnClick(view);
    }
};
