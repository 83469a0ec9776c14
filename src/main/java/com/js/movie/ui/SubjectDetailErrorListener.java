/*
 * Debounced click handler on the subject detail error view that passes the clicked view to
 * SubjectDetailActivity.reLoad; the stored binding is unused here.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubjectDetailErrorListener extends DebouncingOnClickListener {
    final SubjectDetailActivity_ViewBinding binding;
    final SubjectDetailActivity activity;

    SubjectDetailErrorListener(SubjectDetailActivity_ViewBinding binding, SubjectDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.reLoad(view);
    }
}
