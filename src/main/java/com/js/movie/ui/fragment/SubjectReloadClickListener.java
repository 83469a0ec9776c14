/*
 * Debounced click handler held with the SubjectFragment view binding. Each accepted click calls
 * the fragment's reLoad; the clicked view is not passed on.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubjectReloadClickListener extends DebouncingOnClickListener {

    final SubjectFragment_ViewBinding binding;

    final SubjectFragment fragment;

    SubjectReloadClickListener(SubjectFragment_ViewBinding binding, SubjectFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.reLoad();
    }
}
