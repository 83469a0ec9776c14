/*
 * Forwards a debounced click to the VideoVerticalHolder this listener was built with, calling its
 * OnClick with the tapped view.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoVerticalClickListener1 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder target;

    VideoVerticalClickListener1(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding videoverticalholder_viewbinding, HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoverticalholder) {
        super();
        binding = videoverticalholder_viewbinding;
        target = videoverticalholder;
    }

    /**
     * Runs only while ButterKnife's shared enabled flag is set, so a tap that comes before the
     * flag's re-enable post runs is dropped.
     */
    @Override
    public void doClick(View view) {
        target.OnClick(view);
    }
}
