/*
 * Passes a debounced click on a VideoVerticalHolder view to that holder's OnClick, handing over
 * the clicked view unchanged.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoVerticalClickListener3 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder target;

    VideoVerticalClickListener3(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding videoverticalholder_viewbinding, HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoverticalholder) {
        super();
        binding = videoverticalholder_viewbinding;
        target = videoverticalholder;
    }

    /**
     * The debouncing base class calls this only while its shared flag is enabled, so taps that
     * come too fast are lost.
     */
    @Override
    public void doClick(View view) {
        target.OnClick(view);
    }
}
