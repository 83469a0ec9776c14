/*
 * Routes a debounced click to the VideoHolder this listener was given, calling OnClick with the
 * tapped view.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderClickListener5 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoHolder target;

    VideoHolderClickListener5(HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding videoholder_viewbinding, HomeRecFragment.RecRecycleAdapter.VideoHolder videoholder) {
        super();
        binding = videoholder_viewbinding;
        target = videoholder;
    }

    /**
     * Like every DebouncingOnClickListener, this runs only when the shared flag is enabled.
     */
    @Override
    public void doClick(View view) {
        target.OnClick(view);
    }
}
