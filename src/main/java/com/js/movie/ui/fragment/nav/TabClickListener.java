/*
 * Passes a debounced tab click to the HomeDataFragment's OnTabClick, handing over the clicked
 * view.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TabClickListener extends DebouncingOnClickListener {
    final HomeDataFragment_ViewBinding binding;
    final HomeDataFragment target;

    TabClickListener(HomeDataFragment_ViewBinding homedatafragment_viewbinding, HomeDataFragment homedatafragment) {
        super();
        binding = homedatafragment_viewbinding;
        target = homedatafragment;
    }

    /**
     * TabClickListener2 calls the same OnTabClick, so the passed view is the only argument that
     * differs between their calls.
     */
    @Override
    public void doClick(View view) {
        target.OnTabClick(view);
    }
}
