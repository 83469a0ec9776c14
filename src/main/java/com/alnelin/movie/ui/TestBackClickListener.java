/*
 * Click handler that forwards the clicked view to TestActivity.back. Its DebouncingOnClickListener
 * base drops rapid repeat clicks.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestBackClickListener extends DebouncingOnClickListener {
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    TestBackClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back(view);
    }
}
