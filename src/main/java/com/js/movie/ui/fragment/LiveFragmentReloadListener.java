/*
 * Debounced click handler built from a LiveFragment view binding and its fragment; an accepted
 * click is passed to the fragment's reLoad together with the clicked view.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveFragmentReloadListener extends DebouncingOnClickListener {
    final LiveFragment_ViewBinding binding;
    final LiveFragment target;

    LiveFragmentReloadListener(LiveFragment_ViewBinding liveFragment_ViewBinding, LiveFragment liveFragment) {
        this.binding = liveFragment_ViewBinding;
        this.target = liveFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.reLoad(view);
    }
}
