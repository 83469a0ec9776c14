/*
 * Sends a debounced tap on a vertical video row view to the holder's capitalised OnClick, the same
 * method its siblings 1, 2, 4 and 5 use.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecVideoVerticalClickListener3
 */
class RecVideoVerticalClickListener3 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoVerticalHolder;

    RecVideoVerticalClickListener3(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding,
            HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoVerticalHolder) {
        this.binding = binding;
        this.videoVerticalHolder = videoVerticalHolder;
    }

    /**
     * The tapped view is the only argument, and it is passed through untouched.
     */
    @Override
    public void doClick(View view) {
        videoVerticalHolder.OnClick(view);
    }
};
