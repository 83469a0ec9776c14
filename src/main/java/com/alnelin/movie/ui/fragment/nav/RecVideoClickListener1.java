/*
 * Forwards a debounced tap on a video row to the holder's OnClick with the tapped view. Six of the
 * eight RecVideoClickListener classes share this target.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecVideoClickListener1
 */
class RecVideoClickListener1 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoHolder videoHolder;

    RecVideoClickListener1(HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding,
            HomeRecFragment.RecRecycleAdapter.VideoHolder videoHolder) {
        this.binding = binding;
        this.videoHolder = videoHolder;
    }

    /**
     * Listeners 1 through 6 call OnClick, while 7 and 8 call the separate lowercase onClick.
     */
    @Override
    public void doClick(View view) {
        videoHolder.OnClick(view);
    }
};
