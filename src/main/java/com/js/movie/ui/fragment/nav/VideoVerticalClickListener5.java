/*
 * Hands a debounced click to the VideoVerticalHolder's OnClick, so the holder receives the exact
 * view that was tapped.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoVerticalClickListener5 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder target;

    VideoVerticalClickListener5(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding videoverticalholder_viewbinding, HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoverticalholder) {
        super();
        binding = videoverticalholder_viewbinding;
        target = videoverticalholder;
    }

    /**
     * Like every DebouncingOnClickListener, this method runs only when the shared enabled flag
     * allows it, so rapid repeat taps are dropped.
     */
    @Override
    public void doClick(View view) {
        target.OnClick(view);
    }
}
