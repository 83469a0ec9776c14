/*
 * Forwards clicks on the path selection screen's bound back view to onBack, after the debouncing
 * base class has dropped rapid repeat clicks.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PathSelectBackListener extends DebouncingOnClickListener {
    PathSelectBackListener(PathSelectActivity_ViewBinding binding, PathSelectActivity owner) {
        this.binding = binding;
        this.owner = owner;
    }
    @Override
    public void doClick(View view) {
        owner.onBack(view);
    }
    final PathSelectActivity_ViewBinding binding;

    final PathSelectActivity owner;
}
