/*
 * Debounced click listener that forwards every click to OnClick on the FLFragment it was built
 * with, holding the view binding reference next to the fragment.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChannelClickListener extends DebouncingOnClickListener {
    final FLFragment_ViewBinding binding;
    final FLFragment fragment;

    ChannelClickListener(FLFragment_ViewBinding fLFragment_ViewBinding, FLFragment fLFragment) {
        binding = fLFragment_ViewBinding;
        fragment = fLFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnClick();
    }
}
