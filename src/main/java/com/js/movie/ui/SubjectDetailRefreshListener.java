/*
 * Debounced click handler on a subject detail refresh control that calls
 * SubjectDetailActivity.reLoad with the clicked view; the stored binding is unused.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubjectDetailRefreshListener extends DebouncingOnClickListener {
    final SubjectDetailActivity_ViewBinding binding;
    final SubjectDetailActivity activity;

    SubjectDetailRefreshListener(SubjectDetailActivity_ViewBinding binding, SubjectDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.reLoad(view);
    }
}
