/*
 * Forwards a debounced click to the VideoVerticalHolder's lower-case onClick, a separate method
 * from the OnClick used by VideoVerticalClickListener1.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoVerticalClickListener7 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder target;

    VideoVerticalClickListener7(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding videoverticalholder_viewbinding, HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoverticalholder) {
        super();
        binding = videoverticalholder_viewbinding;
        target = videoverticalholder;
    }

    /**
     * The clicked view is passed to onClick, not OnClick, after ButterKnife's shared flag has let
     * the tap through.
     */
    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
