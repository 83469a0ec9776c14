/*
 * Debounced click handler on a subject detail retry control that calls
 * SubjectDetailActivity.reLoad with the clicked view; the stored binding is unused.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubjectDetailRetryListener extends DebouncingOnClickListener {
    final SubjectDetailActivity_ViewBinding binding;
    final SubjectDetailActivity activity;

    SubjectDetailRetryListener(SubjectDetailActivity_ViewBinding binding, SubjectDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.reLoad(view);
    }
}
