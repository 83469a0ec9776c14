/*
 * Routes a debounced click to the VideoVerticalHolder this listener was given, calling OnClick
 * with the clicked view.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoVerticalClickListener4 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder target;

    VideoVerticalClickListener4(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding videoverticalholder_viewbinding, HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoverticalholder) {
        super();
        binding = videoverticalholder_viewbinding;
        target = videoverticalholder;
    }

    /**
     * Taps that arrive before ButterKnife re-enables its shared flag never reach the holder, so
     * OnClick sees a double tap at most once.
     */
    @Override
    public void doClick(View view) {
        target.OnClick(view);
    }
}
