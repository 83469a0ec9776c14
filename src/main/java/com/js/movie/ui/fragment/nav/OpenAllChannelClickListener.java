/*
 * Forwards a debounced click to the HomeDataFragment's openAllChannelFram, passing the clicked
 * view.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenAllChannelClickListener extends DebouncingOnClickListener {
    final HomeDataFragment_ViewBinding binding;
    final HomeDataFragment target;

    OpenAllChannelClickListener(HomeDataFragment_ViewBinding homedatafragment_viewbinding, HomeDataFragment homedatafragment) {
        super();
        binding = homedatafragment_viewbinding;
        target = homedatafragment;
    }

    /**
     * Taps that arrive before ButterKnife re-enables its shared flag never reach this method.
     */
    @Override
    public void doClick(View view) {
        target.openAllChannelFram(view);
    }
}
