/*
 * Forwards a debounced click on the bound reload view to the YouLiao fragment's onReload; the
 * clicked view itself is not passed on.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YouLiaoReloadClickListener extends DebouncingOnClickListener {
    final YouLiaoFragment_ViewBinding binding;
    final YouLiaoFragment fragment;

    YouLiaoReloadClickListener(YouLiaoFragment_ViewBinding binding, YouLiaoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onReload();
    }
}
