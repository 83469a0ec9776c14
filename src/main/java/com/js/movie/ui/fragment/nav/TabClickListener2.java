/*
 * A second debounced forwarder to the HomeDataFragment's OnTabClick that behaves the same as
 * TabClickListener.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TabClickListener2 extends DebouncingOnClickListener {
    final HomeDataFragment_ViewBinding binding;
    final HomeDataFragment target;

    TabClickListener2(HomeDataFragment_ViewBinding homedatafragment_viewbinding, HomeDataFragment homedatafragment) {
        super();
        binding = homedatafragment_viewbinding;
        target = homedatafragment;
    }

    /**
     * The clicked view passes through unchanged, and ButterKnife's shared flag drops taps that
     * come too fast.
     */
    @Override
    public void doClick(View view) {
        target.OnTabClick(view);
    }
}
