package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same route as MyFragmentClickListener: debounced clicks go to MyFragment.onClick, so rapid
 * repeat taps are dropped.
 */
class MyFragmentClickListener2 extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentClickListener2(MyFragment_ViewBinding viewBinding, MyFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
