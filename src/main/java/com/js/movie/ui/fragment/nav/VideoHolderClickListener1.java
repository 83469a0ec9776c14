/*
 * Forwards a debounced click to the VideoHolder this listener was built with, calling its OnClick
 * with the clicked view.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderClickListener1 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoHolder target;

    VideoHolderClickListener1(HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding videoholder_viewbinding, HomeRecFragment.RecRecycleAdapter.VideoHolder videoholder) {
        super();
        binding = videoholder_viewbinding;
        target = videoholder;
    }

    /**
     * Called only when ButterKnife's shared flag allows it, so a quick second tap is dropped.
     */
    @Override
    public void doClick(View view) {
        target.OnClick(view);
    }
}
