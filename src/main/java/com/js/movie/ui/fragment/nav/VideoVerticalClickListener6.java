/*
 * Forwards a debounced click on a VideoVerticalHolder view to the holder's OnClick, passing the
 * tapped view along unchanged.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoVerticalClickListener6 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder target;

    VideoVerticalClickListener6(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding videoverticalholder_viewbinding, HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoverticalholder) {
        super();
        binding = videoverticalholder_viewbinding;
        target = videoverticalholder;
    }

    /**
     * Skipped while ButterKnife's shared click flag is still cleared from an earlier tap, which
     * keeps OnClick from firing twice for one burst.
     */
    @Override
    public void doClick(View view) {
        target.OnClick(view);
    }
}
