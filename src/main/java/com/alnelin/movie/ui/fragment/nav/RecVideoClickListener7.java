/*
 * Forwards a debounced tap on a video row to the holder's lowercase onClick, a different method
 * from the OnClick that listeners 1 to 6 call.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecVideoClickListener7
 */
class RecVideoClickListener7 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoHolder videoHolder;

    RecVideoClickListener7(HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding,
            HomeRecFragment.RecRecycleAdapter.VideoHolder videoHolder) {
        this.binding = binding;
        this.videoHolder = videoHolder;
    }

    /**
     * Because Java is case-sensitive, this tap reaches onClick and never reaches OnClick.
     */
    @Override
    public void doClick(View view) {
        videoHolder.onClick(view);
    }
};
