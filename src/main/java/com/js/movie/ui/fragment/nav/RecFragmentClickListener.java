/*
 * Forwards a debounced click on a HomeRecFragment view to the fragment's OnClick with that view.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecFragmentClickListener extends DebouncingOnClickListener {
    final HomeRecFragment_ViewBinding binding;
    final HomeRecFragment target;

    RecFragmentClickListener(HomeRecFragment_ViewBinding homerecfragment_viewbinding, HomeRecFragment homerecfragment) {
        super();
        binding = homerecfragment_viewbinding;
        target = homerecfragment;
    }

    /**
     * Skipped while ButterKnife's shared click flag is still cleared by an earlier tap.
     */
    @Override
    public void doClick(View view) {
        target.OnClick(view);
    }
}
