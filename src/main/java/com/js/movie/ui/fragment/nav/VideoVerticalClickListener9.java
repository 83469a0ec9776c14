/*
 * Forwards a debounced click to the VideoVerticalHolder this listener was built with, calling its
 * capitalised OnClick with the clicked view.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoVerticalClickListener9 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder target;

    VideoVerticalClickListener9(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding videoverticalholder_viewbinding, HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoverticalholder) {
        super();
        binding = videoverticalholder_viewbinding;
        target = videoverticalholder;
    }

    /**
     * Reaches OnClick, as VideoVerticalClickListener1 to 6 do, and only when ButterKnife's shared
     * flag has not been cleared by a recent tap.
     */
    @Override
    public void doClick(View view) {
        target.OnClick(view);
    }
}
