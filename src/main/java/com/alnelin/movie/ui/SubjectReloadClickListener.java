/*
 * Forwards clicks that ButterKnife's debouncing base class lets through to SubjectActivity.reLoad,
 * passing along the tapped view.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubjectReloadClickListener extends DebouncingOnClickListener {
    final SubjectActivity activity1;
    final SubjectActivity_ViewBinding injectionClass;

    SubjectReloadClickListener(SubjectActivity_ViewBinding binding, SubjectActivity activity) {
        this.injectionClass = binding;
        this.activity1 = activity;
    }

    @Override
    public void doClick(View view) {
        activity1.reLoad(view);
    }
}
