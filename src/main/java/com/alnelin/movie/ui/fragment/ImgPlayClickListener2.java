/*
 * Debounced click listener with the same behaviour as ImgPlayClickListener: each click calls
 * playVideo on the wrapped image holder, passing the clicked view as its argument.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImgPlayClickListener2 extends DebouncingOnClickListener {
    final FLFragment$FLSAdapter$ImgHolder_ViewBinding binding;
    final FLFragment.FLSAdapter.ImgHolder holder;

    ImgPlayClickListener2(FLFragment$FLSAdapter$ImgHolder_ViewBinding binding, FLFragment.FLSAdapter.ImgHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.playVideo(view);
    }
}
