/*
 * Forwards a debounced tap on a vertical video row to the holder's capitalised OnClick, passing
 * the view along. Five listeners of this name family share that target.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecVideoVerticalClickListener1
 */
class RecVideoVerticalClickListener1 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoVerticalHolder;

    RecVideoVerticalClickListener1(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding,
            HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoVerticalHolder) {
        this.binding = binding;
        this.videoVerticalHolder = videoVerticalHolder;
    }

    /**
     * The base class drops a quick second tap, so OnClick runs once per burst.
     */
    @Override
    public void doClick(View view) {
        videoVerticalHolder.OnClick(view);
    }
};
