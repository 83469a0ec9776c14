/*
 * Sends a debounced tap on a video row view to the holder's capitalised OnClick, the same target
 * RecVideoClickListener1 uses.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecVideoClickListener4
 */
class RecVideoClickListener4 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoHolder videoHolder;

    RecVideoClickListener4(HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding,
            HomeRecFragment.RecRecycleAdapter.VideoHolder videoHolder) {
        this.binding = binding;
        this.videoHolder = videoHolder;
    }

    /**
     * The view argument is the only thing that differs between this call and the other OnClick
     * listeners.
     */
    @Override
    public void doClick(View view) {
        videoHolder.OnClick(view);
    }
};
