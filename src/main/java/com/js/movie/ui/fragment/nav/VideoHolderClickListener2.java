/*
 * Sends a debounced click to the VideoHolder given at construction, through its OnClick and with
 * the tapped view.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderClickListener2 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoHolder target;

    VideoHolderClickListener2(HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding videoholder_viewbinding, HomeRecFragment.RecRecycleAdapter.VideoHolder videoholder) {
        super();
        binding = videoholder_viewbinding;
        target = videoholder;
    }

    /**
     * A tap that comes before ButterKnife's flag is re-enabled is dropped and never reaches the
     * holder.
     */
    @Override
    public void doClick(View view) {
        target.OnClick(view);
    }
}
