package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click for a tool holder; the base class drops rapid repeats, and each accepted click
 * goes to the holder's OnClick.
 */
class ToolHolderClickListener4 extends DebouncingOnClickListener {
    final HomeRecFragment.RecRecycleAdapter.ToolHolder holder;
    final HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding binding;

    ToolHolderClickListener4(HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding toolHolder_viewBinding, HomeRecFragment.RecRecycleAdapter.ToolHolder holder) {
        this.binding = toolHolder_viewBinding;
        this.holder = holder;
    }

    @Override
    public void doClick(android.view.View view) {
        this.holder.OnClick(view);
    }
}
