package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YouLiaoReloadClickListener extends DebouncingOnClickListener {
    final YouLiaoFragment_ViewBinding binding;
    final YouLiaoFragment fragment;

    YouLiaoReloadClickListener(YouLiaoFragment_ViewBinding viewBinding, YouLiaoFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Debounced, so rapid double taps do not start two reloads.
        this.fragment.onReload();
    }
}
