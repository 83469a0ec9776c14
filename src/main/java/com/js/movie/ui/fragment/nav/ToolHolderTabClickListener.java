/*
 * Debounced tab click handler from the ToolHolder view binding that routes each click to
 * ToolHolder.OnClick. The debouncing base class swallows repeat clicks until the next frame, so
 * the holder sees one click.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolHolderTabClickListener extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.ToolHolder holder;

    ToolHolderTabClickListener(HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding binding, HomeRecFragment.RecRecycleAdapter.ToolHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.OnClick(view);
    }
}
