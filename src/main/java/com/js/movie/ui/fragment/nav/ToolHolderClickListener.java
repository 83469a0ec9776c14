/*
 * Forwards a debounced click to the ToolHolder this listener was built with, calling OnClick with
 * the tapped view.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolHolderClickListener extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.ToolHolder target;

    ToolHolderClickListener(HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding toolholder_viewbinding, HomeRecFragment.RecRecycleAdapter.ToolHolder toolholder) {
        super();
        binding = toolholder_viewbinding;
        target = toolholder;
    }

    /**
     * Runs only while ButterKnife's shared enabled flag is set, so a tap that comes before its
     * re-enable post runs is dropped.
     */
    @Override
    public void doClick(View view) {
        target.OnClick(view);
    }
}
