/*
 * Forwards each click allowed through by ButterKnife's debouncing base class to
 * SubjectDetailActivity.reLoad, the same method SubjectDetailReloadClickListener calls, passing
 * the tapped view unchanged.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubjectDetailRetryClickListener extends DebouncingOnClickListener {
    final SubjectDetailActivity activity;
    final SubjectDetailActivity_ViewBinding injectionClass;

    SubjectDetailRetryClickListener(SubjectDetailActivity_ViewBinding binding, SubjectDetailActivity activity) {
        this.injectionClass = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.reLoad(view);
    }
}
