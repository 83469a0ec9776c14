/*
 * Passes a debounced click to the VideoHolder's OnClick, carrying the clicked view so the holder
 * can act on it.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderClickListener3 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoHolder target;

    VideoHolderClickListener3(HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding videoholder_viewbinding, HomeRecFragment.RecRecycleAdapter.VideoHolder videoholder) {
        super();
        binding = videoholder_viewbinding;
        target = videoholder;
    }

    /**
     * The debouncing base class calls this only while its shared enabled flag is set.
     */
    @Override
    public void doClick(View view) {
        target.OnClick(view);
    }
}
