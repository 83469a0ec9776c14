/*
 * Sends a debounced tap on a video row to the holder's lowercase onClick, the same target as
 * RecVideoClickListener7.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecVideoClickListener8
 */
class RecVideoClickListener8 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoHolder videoHolder;

    RecVideoClickListener8(HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding,
            HomeRecFragment.RecRecycleAdapter.VideoHolder videoHolder) {
        this.binding = binding;
        this.videoHolder = videoHolder;
    }

    /**
     * onClick is shared by listeners 7 and 8, so the view is what tells their taps apart.
     */
    @Override
    public void doClick(View view) {
        videoHolder.onClick(view);
    }
};
