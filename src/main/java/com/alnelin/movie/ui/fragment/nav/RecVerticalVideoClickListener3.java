/*
 * Sends a debounced tap on a vertical video row to the holder's lowercase onClick, the same target
 * RecVerticalVideoClickListener2 uses.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecVerticalVideoClickListener3
 */
class RecVerticalVideoClickListener3 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoVerticalHolder;

    RecVerticalVideoClickListener3(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding,
            HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoVerticalHolder) {
        this.binding = binding;
        this.videoVerticalHolder = videoVerticalHolder;
    }

    /**
     * Both lowercase listeners share onClick, so the view is what tells their taps apart.
     */
    @Override
    public void doClick(View view) {
        videoVerticalHolder.onClick(view);
    }
};
