/*
 * Forwards a debounced tap on a vertical video row to the holder's lowercase onClick, not the
 * OnClick used by RecVerticalVideoClickListener1.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecVerticalVideoClickListener2
 */
class RecVerticalVideoClickListener2 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoVerticalHolder;

    RecVerticalVideoClickListener2(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding,
            HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoVerticalHolder) {
        this.binding = binding;
        this.videoVerticalHolder = videoVerticalHolder;
    }

    /**
     * Renaming either holder method changes which listeners reach it, because the two names differ
     * only in case.
     */
    @Override
    public void doClick(View view) {
        videoVerticalHolder.onClick(view);
    }
};
