/*
 * Routes a debounced tap on one of the video row's bound views to the holder's OnClick and passes
 * the view along.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecVideoClickListener3
 */
class RecVideoClickListener3 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoHolder videoHolder;

    RecVideoClickListener3(HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding,
            HomeRecFragment.RecRecycleAdapter.VideoHolder videoHolder) {
        this.binding = binding;
        this.videoHolder = videoHolder;
    }

    /**
     * The base class drops a quick second tap before it reaches OnClick.
     */
    @Override
    public void doClick(View view) {
        videoHolder.OnClick(view);
    }
};
