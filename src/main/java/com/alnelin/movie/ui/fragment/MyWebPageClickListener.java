/*
 * Debounced click handler that calls MyFragment.goWebPage with the clicked view.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyWebPageClickListener extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyWebPageClickListener(MyFragment_ViewBinding myFragment_ViewBinding, MyFragment myFragment) {
        this.binding = myFragment_ViewBinding;
        this.fragment = myFragment;
    }

    @Override
    public void doClick(View p0) {
        // The butterknife base class drops rapid repeat taps before doClick runs.
        this.fragment.goWebPage(p0);
    }
}
