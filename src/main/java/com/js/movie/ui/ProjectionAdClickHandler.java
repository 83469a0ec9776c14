/*
 * Forwards clicks on a bound projection-screen view to ProjectionActivity.clickAd, passing the
 * clicked view, once the butterknife debouncing base class accepts the click.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProjectionAdClickHandler extends DebouncingOnClickListener {
    final ProjectionActivity_ViewBinding binding;
    final ProjectionActivity activity;

    ProjectionAdClickHandler(ProjectionActivity_ViewBinding binding, ProjectionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickAd(view);
    }
}
