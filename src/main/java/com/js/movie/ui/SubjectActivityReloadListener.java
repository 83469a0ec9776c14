/*
 * Debounced click handler that passes the clicked view to SubjectActivity.reLoad; the binding
 * reference is kept but unused in this class.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubjectActivityReloadListener extends DebouncingOnClickListener {
    final SubjectActivity_ViewBinding binding;
    final SubjectActivity activity;

    SubjectActivityReloadListener(SubjectActivity_ViewBinding binding, SubjectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.reLoad(view);
    }
}
