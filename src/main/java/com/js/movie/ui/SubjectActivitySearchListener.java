/*
 * Debounced click handler that passes the clicked view to SubjectActivity.goSearchPage; the
 * binding reference is kept but unused here.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubjectActivitySearchListener extends DebouncingOnClickListener {
    final SubjectActivity_ViewBinding binding;
    final SubjectActivity activity;

    SubjectActivitySearchListener(SubjectActivity_ViewBinding binding, SubjectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.goSearchPage(view);
    }
}
