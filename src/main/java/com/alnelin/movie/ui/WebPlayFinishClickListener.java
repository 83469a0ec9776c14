/*
 * Passes clicks on a bound view of the web play screen to WebPlayActivity.finish(View) with that
 * view; ButterKnife's debouncing base drops rapid repeat clicks.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebPlayFinishClickListener extends DebouncingOnClickListener {
    final WebPlayActivity_ViewBinding binding;
    final WebPlayActivity activity;

    WebPlayFinishClickListener(WebPlayActivity_ViewBinding binding, WebPlayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.finish(p0);
    }
}
