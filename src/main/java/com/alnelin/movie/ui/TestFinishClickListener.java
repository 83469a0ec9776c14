/*
 * Debounced click handler that calls TestActivity's one-argument finish(view), not the platform's
 * no-argument Activity.finish().
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestFinishClickListener extends DebouncingOnClickListener {
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    TestFinishClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.finish(view);
    }
}
