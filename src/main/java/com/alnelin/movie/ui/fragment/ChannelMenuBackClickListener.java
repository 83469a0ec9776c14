/*
 * Debounced click handler that routes a tap to the channel menu fragment's onBack, passing the
 * clicked view.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChannelMenuBackClickListener extends DebouncingOnClickListener {
    final ChannerMenuFragment_ViewBinding binding;
    final ChannerMenuFragment fragment;

    ChannelMenuBackClickListener(ChannerMenuFragment_ViewBinding channerMenuFragment_ViewBinding, ChannerMenuFragment channerMenuFragment) {
        this.binding = channerMenuFragment_ViewBinding;
        this.fragment = channerMenuFragment;
    }

    @Override
    public void doClick(View p0) {
        // The butterknife base class filters rapid repeat taps, so onBack runs at most once per
        // debounce window.
        this.fragment.onBack(p0);
    }
}
