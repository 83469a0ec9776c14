/*
 * Sends a debounced tap on a second tool row view to the same holder OnClick that
 * RecToolHolderClickListener calls.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecToolHolderClickListener2
 */
class RecToolHolderClickListener2 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.ToolHolder toolHolder;

    RecToolHolderClickListener2(HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding binding,
            HomeRecFragment.RecRecycleAdapter.ToolHolder toolHolder) {
        this.binding = binding;
        this.toolHolder = toolHolder;
    }

    /**
     * The same holder and method are used, so only the view argument distinguishes this tap.
     */
    @Override
    public void doClick(View view) {
        toolHolder.OnClick(view);
    }
};
