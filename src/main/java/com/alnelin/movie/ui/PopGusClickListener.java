/*
 * Sends a click on to MainActivity.popGusWindow with the clicked view; the ButterKnife debouncing
 * base ignores repeat taps until it re-enables itself.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PopGusClickListener extends DebouncingOnClickListener {

    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    PopGusClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.popGusWindow(view);
    }
}
