/*
 * Debounced click binding that forwards a click to MainActivity.closePopRl, passing the clicked
 * view through unchanged.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The ButterKnife base class drops repeat clicks until its re-enable post runs, so doClick fires
 * once per such window.
 */
class ClosePopClickAction extends DebouncingOnClickListener {
    final MainActivity_ViewBinding MainActivity_ViewBinding_this;
    final MainActivity activity;

    ClosePopClickAction(MainActivity_ViewBinding MainActivity_ViewBinding_this, MainActivity activity) {
        this.MainActivity_ViewBinding_this = MainActivity_ViewBinding_this;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.closePopRl(view);
    }
}
