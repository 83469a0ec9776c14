/*
 * Does the same forwarding as ToolHolderClickListener: a debounced click reaches the ToolHolder's
 * OnClick with the tapped view.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolHolderClickListener2 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.ToolHolder target;

    ToolHolderClickListener2(HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding toolholder_viewbinding, HomeRecFragment.RecRecycleAdapter.ToolHolder toolholder) {
        super();
        binding = toolholder_viewbinding;
        target = toolholder;
    }

    /**
     * The holder receives the exact view that was tapped and can act on it.
     */
    @Override
    public void doClick(View view) {
        target.OnClick(view);
    }
}
