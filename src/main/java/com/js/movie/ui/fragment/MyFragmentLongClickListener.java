package com.js.movie.ui.fragment;

import android.view.View;

class MyFragmentLongClickListener implements View.OnLongClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentLongClickListener(MyFragment_ViewBinding viewBinding, MyFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        // Not debounced; the value returned by goTestPage decides whether the long press is
        // consumed.
        return this.fragment.goTestPage();
    }
}
