/*
 * Long-click handler that returns TestActivity.testOnOff's result. That result decides whether the
 * long click counts as consumed.
 */
package com.alnelin.movie.ui;

import android.view.View;

class TestLongClickListener implements View.OnLongClickListener {
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    TestLongClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        return activity.testOnOff();
    }
}
