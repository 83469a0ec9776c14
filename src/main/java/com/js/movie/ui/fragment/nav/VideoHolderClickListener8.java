/*
 * Like VideoHolderClickListener7, sends a debounced click to the VideoHolder's lower-case onClick
 * rather than its OnClick.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderClickListener8 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoHolder target;

    VideoHolderClickListener8(HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding videoholder_viewbinding, HomeRecFragment.RecRecycleAdapter.VideoHolder videoholder) {
        super();
        binding = videoholder_viewbinding;
        target = videoholder;
    }

    /**
     * The tapped view goes through unchanged, and ButterKnife's shared flag drops taps that come
     * too fast.
     */
    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
