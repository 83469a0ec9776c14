/*
 * Passes clicks on another bound web-screen view to WebActivity.finish(View) with that view;
 * ButterKnife's debouncing base filters rapid repeats.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebFinishClickListener extends DebouncingOnClickListener {
    final WebActivity_ViewBinding binding;
    final WebActivity activity;

    WebFinishClickListener(WebActivity_ViewBinding binding, WebActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.finish(p0);
    }
}
