/*
 * Click handler that passes the clicked view to SubjectDetailActivity.reLoad. Its
 * DebouncingOnClickListener base drops rapid repeat clicks.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubjectDetailReloadListener extends DebouncingOnClickListener {
    final SubjectDetailActivity_ViewBinding binding;
    final SubjectDetailActivity activity;

    SubjectDetailReloadListener(SubjectDetailActivity_ViewBinding binding, SubjectDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.reLoad(view);
    }
}
