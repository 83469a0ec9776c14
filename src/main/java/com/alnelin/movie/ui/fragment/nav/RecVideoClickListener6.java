/*
 * Routes a debounced tap on a video row view to the holder's capitalised OnClick. This is the last
 * of the six listeners that share it.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecVideoClickListener6
 */
class RecVideoClickListener6 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoHolder videoHolder;

    RecVideoClickListener6(HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding,
            HomeRecFragment.RecRecycleAdapter.VideoHolder videoHolder) {
        this.binding = binding;
        this.videoHolder = videoHolder;
    }

    /**
     * Listeners 7 and 8 go to the lowercase onClick instead, so this one stays on the OnClick
     * path.
     */
    @Override
    public void doClick(View view) {
        videoHolder.OnClick(view);
    }
};
