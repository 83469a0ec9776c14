/*
 * Forwards a click on a bound view to the content-stream fragment's OnClick method with the
 * clicked view. ButterKnife's debouncing base class ignores repeat clicks until the first one has
 * been handled.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GDTContentStreamClickListener extends DebouncingOnClickListener {
    final GDTContentStreamFragment_ViewBinding binding;
    final GDTContentStreamFragment fragment;

    GDTContentStreamClickListener(GDTContentStreamFragment_ViewBinding binding, GDTContentStreamFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.OnClick(view);
    }
}
