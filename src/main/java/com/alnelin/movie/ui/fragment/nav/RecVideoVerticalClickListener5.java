/*
 * Routes a debounced tap on a vertical video row view to the holder's capitalised OnClick, the
 * last of five listeners sharing it.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecVideoVerticalClickListener5
 */
class RecVideoVerticalClickListener5 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoVerticalHolder;

    RecVideoVerticalClickListener5(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding,
            HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoVerticalHolder) {
        this.binding = binding;
        this.videoVerticalHolder = videoVerticalHolder;
    }

    /**
     * The capitalised OnClick is a separate method from the lowercase onClick used by
     * RecVerticalVideoClickListener2 and 3.
     */
    @Override
    public void doClick(View view) {
        videoVerticalHolder.OnClick(view);
    }
};
