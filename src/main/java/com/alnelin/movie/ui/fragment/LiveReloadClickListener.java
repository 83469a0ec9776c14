/*
 * Debounced click handler that calls LiveFragment.reLoad with the clicked view.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveReloadClickListener extends DebouncingOnClickListener {
    final LiveFragment_ViewBinding binding;
    final LiveFragment fragment;

    LiveReloadClickListener(LiveFragment_ViewBinding liveFragment_ViewBinding, LiveFragment liveFragment) {
        this.binding = liveFragment_ViewBinding;
        this.fragment = liveFragment;
    }

    @Override
    public void doClick(View p0) {
        // The butterknife base class drops rapid repeat taps, so one burst of taps starts one
        // reload.
        this.fragment.reLoad(p0);
    }
}
