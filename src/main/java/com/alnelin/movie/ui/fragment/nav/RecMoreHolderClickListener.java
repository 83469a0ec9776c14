/*
 * Turns a debounced tap on the "more" row into a call to the holder's OnClick, which takes no
 * arguments.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecMoreHolderClickListener
 */
class RecMoreHolderClickListener extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$MoreHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.MoreHolder moreHolder;

    RecMoreHolderClickListener(HomeRecFragment$RecRecycleAdapter$MoreHolder_ViewBinding binding,
            HomeRecFragment.RecRecycleAdapter.MoreHolder moreHolder) {
        this.binding = binding;
        this.moreHolder = moreHolder;
    }

    /**
     * The tapped view is dropped here, so the holder cannot tell which bound view fired.
     */
    @Override
    public void doClick(View view) {
        moreHolder.OnClick();
    }
};
