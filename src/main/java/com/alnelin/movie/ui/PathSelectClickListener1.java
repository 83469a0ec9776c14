/*
 * Forwards clicks on a bound view of the path selection screen to onClick, with rapid repeat
 * clicks filtered out by the debouncing base class.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PathSelectClickListener1 extends DebouncingOnClickListener {
    PathSelectClickListener1(PathSelectActivity_ViewBinding binding, PathSelectActivity owner) {
        this.binding = binding;
        this.owner = owner;
    }
    @Override
    public void doClick(View view) {
        owner.onClick(view);
    }
    final PathSelectActivity_ViewBinding binding;

    final PathSelectActivity owner;
}
