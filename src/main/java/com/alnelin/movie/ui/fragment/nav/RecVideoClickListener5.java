/*
 * Forwards a debounced tap on a video row view to the holder's OnClick together with the tapped
 * view.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecVideoClickListener5
 */
class RecVideoClickListener5 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoHolder videoHolder;

    RecVideoClickListener5(HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding,
            HomeRecFragment.RecRecycleAdapter.VideoHolder videoHolder) {
        this.binding = binding;
        this.videoHolder = videoHolder;
    }

    /**
     * This call has the same target as listeners 1 to 4 and 6, and only the view separates it.
     */
    @Override
    public void doClick(View view) {
        videoHolder.OnClick(view);
    }
};
