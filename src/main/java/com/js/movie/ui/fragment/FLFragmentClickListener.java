/*
 * Debounced click handler built from an FLFragment view binding and its fragment; an accepted
 * click calls the fragment's OnClick, without passing on the clicked view.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FLFragmentClickListener extends DebouncingOnClickListener {
    final FLFragment_ViewBinding binding;
    final FLFragment target;

    FLFragmentClickListener(FLFragment_ViewBinding fLFragment_ViewBinding, FLFragment fLFragment) {
        this.binding = fLFragment_ViewBinding;
        this.target = fLFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.OnClick();
    }
}
