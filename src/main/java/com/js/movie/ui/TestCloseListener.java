/*
 * Debounced click handler on the test screen that passes the clicked view to
 * TestActivity.closeApp.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestCloseListener extends DebouncingOnClickListener {
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    TestCloseListener(TestActivity_ViewBinding binding, TestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.closeApp(view);
    }
}
