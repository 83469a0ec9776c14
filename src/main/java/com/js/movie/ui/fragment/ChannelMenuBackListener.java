/*
 * Debounced click handler built from a ChannerMenuFragment view binding and its fragment; each
 * click that passes the debounce is forwarded to the fragment's onBack together with the clicked
 * view.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChannelMenuBackListener extends DebouncingOnClickListener {
    final ChannerMenuFragment_ViewBinding binding;
    final ChannerMenuFragment target;

    ChannelMenuBackListener(ChannerMenuFragment_ViewBinding channerMenuFragment_ViewBinding, ChannerMenuFragment channerMenuFragment) {
        this.binding = channerMenuFragment_ViewBinding;
        this.target = channerMenuFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onBack(view);
    }
}
