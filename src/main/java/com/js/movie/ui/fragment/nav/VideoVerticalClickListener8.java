/*
 * Like VideoVerticalClickListener7, sends a debounced click to the VideoVerticalHolder's
 * lower-case onClick rather than its OnClick.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoVerticalClickListener8 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder target;

    VideoVerticalClickListener8(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding videoverticalholder_viewbinding, HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoverticalholder) {
        super();
        binding = videoverticalholder_viewbinding;
        target = videoverticalholder;
    }

    /**
     * Runs only while the shared debouncing flag is set, and hands the tapped view to onClick
     * unchanged.
     */
    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
