/*
 * Passes a debounced tap on a video row view to the holder's capitalised OnClick together with
 * that view.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecVideoClickListener2
 */
class RecVideoClickListener2 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoHolder videoHolder;

    RecVideoClickListener2(HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding,
            HomeRecFragment.RecRecycleAdapter.VideoHolder videoHolder) {
        this.binding = binding;
        this.videoHolder = videoHolder;
    }

    /**
     * OnClick receives the same call from listeners 1 to 6, so only the view distinguishes them.
     */
    @Override
    public void doClick(View view) {
        videoHolder.OnClick(view);
    }
};
