/*
 * Forwards each click that passes the butterknife debounce to ProjectionActivity.onViewClicked;
 * the clicked view tells that shared method which bound control was pressed.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProjectionViewClickHandler extends DebouncingOnClickListener {
    final ProjectionActivity_ViewBinding binding;
    final ProjectionActivity activity;

    ProjectionViewClickHandler(ProjectionActivity_ViewBinding binding, ProjectionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
