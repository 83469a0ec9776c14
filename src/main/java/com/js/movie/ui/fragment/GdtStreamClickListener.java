/*
 * Debounced click handler held with the GDTContentStreamFragment view binding. Each accepted click
 * is passed, with the clicked view, to the fragment's OnClick.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GdtStreamClickListener extends DebouncingOnClickListener {

    final GDTContentStreamFragment_ViewBinding binding;

    final GDTContentStreamFragment fragment;

    GdtStreamClickListener(GDTContentStreamFragment_ViewBinding binding, GDTContentStreamFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnClick(view);
    }
}
