/*
 * Debounced click handler made from an ImgHolder view binding and its holder; an accepted click
 * calls the holder's playVideo with the clicked view, the same action ImgHolderPlayViewListener
 * takes.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImgHolderPlayClickListener extends DebouncingOnClickListener {
    final FLFragment$FLSAdapter$ImgHolder_ViewBinding binding;
    final FLFragment.FLSAdapter.ImgHolder holder;

    ImgHolderPlayClickListener(FLFragment$FLSAdapter$ImgHolder_ViewBinding fLFragment$FLSAdapter$ImgHolder_ViewBinding, FLFragment.FLSAdapter.ImgHolder imgHolder) {
        this.binding = fLFragment$FLSAdapter$ImgHolder_ViewBinding;
        this.holder = imgHolder;
    }

    @Override
    public void doClick(View view) {
        this.holder.playVideo(view);
    }
}
