/*
 * Debounced click binding that passes the clicked view to ManMovieActivity.onBack; debouncing
 * keeps a rapid double tap from calling it twice.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnBackClickAction extends DebouncingOnClickListener {
    final ManMovieActivity_ViewBinding ManMovieActivity_ViewBinding_this;
    final ManMovieActivity activity;

    OnBackClickAction(ManMovieActivity_ViewBinding ManMovieActivity_ViewBinding_this, ManMovieActivity activity) {
        this.ManMovieActivity_ViewBinding_this = ManMovieActivity_ViewBinding_this;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBack(view);
    }
}
