/*
 * Click listener, debounced by its ButterKnife base class, that forwards each click to clickAd on
 * the held MyFragment and keeps the binding reference alongside it.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdClickListener extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    AdClickListener(MyFragment_ViewBinding myFragment_viewBinding, MyFragment myFragment) {
        binding = myFragment_viewBinding;
        fragment = myFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickAd();
    }
}
