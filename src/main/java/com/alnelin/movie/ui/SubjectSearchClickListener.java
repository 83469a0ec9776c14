/*
 * Forwards each click that ButterKnife's debouncing base class lets through to
 * SubjectActivity.goSearchPage, passing the tapped view unchanged.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubjectSearchClickListener extends DebouncingOnClickListener {
    final SubjectActivity activity;
    final SubjectActivity_ViewBinding injectionClass;

    SubjectSearchClickListener(SubjectActivity_ViewBinding binding, SubjectActivity activity) {
        this.injectionClass = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.goSearchPage(view);
    }
}
