/*
 * Forwards a debounced tap on a vertical video row to the holder's capitalised OnClick. Two
 * sibling listeners call the holder's separate lowercase onClick instead.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecVerticalVideoClickListener1
 */
class RecVerticalVideoClickListener1 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoVerticalHolder;

    RecVerticalVideoClickListener1(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding,
            HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoVerticalHolder) {
        this.binding = binding;
        this.videoVerticalHolder = videoVerticalHolder;
    }

    /**
     * Java names are case-sensitive, so OnClick and onClick are two distinct methods on the
     * holder.
     */
    @Override
    public void doClick(View view) {
        videoVerticalHolder.OnClick(view);
    }
};
