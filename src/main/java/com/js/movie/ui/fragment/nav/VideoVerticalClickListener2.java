/*
 * Sends a debounced click to the VideoVerticalHolder given at construction, through its OnClick,
 * carrying the view that was clicked.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoVerticalClickListener2 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder target;

    VideoVerticalClickListener2(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding videoverticalholder_viewbinding, HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoverticalholder) {
        super();
        binding = videoverticalholder_viewbinding;
        target = videoverticalholder;
    }

    /**
     * A quick second tap finds ButterKnife's shared flag cleared by the first one and is ignored
     * before it reaches the holder.
     */
    @Override
    public void doClick(View view) {
        target.OnClick(view);
    }
}
