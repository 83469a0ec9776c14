/*
 * Routes a debounced click to the MoreHolder this listener was built with by calling its OnClick.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreHolderClickListener extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$MoreHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.MoreHolder target;

    MoreHolderClickListener(HomeRecFragment$RecRecycleAdapter$MoreHolder_ViewBinding moreholder_viewbinding, HomeRecFragment.RecRecycleAdapter.MoreHolder moreholder) {
        super();
        binding = moreholder_viewbinding;
        target = moreholder;
    }

    /**
     * OnClick is called here without arguments, so the clicked view is not passed on.
     */
    @Override
    public void doClick(View view) {
        target.OnClick();
    }
}
