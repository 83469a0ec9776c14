/*
 * Forwards a debounced tap on a tool row to the holder's OnClick together with the view.
 * RecToolHolderClickListener2 does the same for another bound view.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecToolHolderClickListener
 */
class RecToolHolderClickListener extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.ToolHolder toolHolder;

    RecToolHolderClickListener(HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding binding,
            HomeRecFragment.RecRecycleAdapter.ToolHolder toolHolder) {
        this.binding = binding;
        this.toolHolder = toolHolder;
    }

    /**
     * The view passed in is what separates the two listeners' targets inside OnClick.
     */
    @Override
    public void doClick(View view) {
        toolHolder.OnClick(view);
    }
};
