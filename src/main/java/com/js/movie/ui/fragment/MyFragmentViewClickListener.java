/*
 * Debounced click handler held with the MyFragment view binding. Each accepted click is routed,
 * with the clicked view, to the fragment's onClick.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentViewClickListener extends DebouncingOnClickListener {

    final MyFragment_ViewBinding binding;

    final MyFragment fragment;

    MyFragmentViewClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
