/*
 * Forwards a clicked view to MainActivity.closePopRl; the ButterKnife debouncing base ignores
 * further clicks until it re-enables itself, so rapid taps trigger one call.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClosePopClickListener extends DebouncingOnClickListener {

    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    ClosePopClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.closePopRl(view);
    }
}
