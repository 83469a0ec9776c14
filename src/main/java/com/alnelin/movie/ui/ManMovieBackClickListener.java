/*
 * Sends a click on to ManMovieActivity.onBack with the clicked view; the ButterKnife debouncing
 * base ignores repeat taps until it re-enables itself.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManMovieBackClickListener extends DebouncingOnClickListener {

    final ManMovieActivity_ViewBinding binding;
    final ManMovieActivity activity;

    ManMovieBackClickListener(ManMovieActivity_ViewBinding binding, ManMovieActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBack(view);
    }
}
