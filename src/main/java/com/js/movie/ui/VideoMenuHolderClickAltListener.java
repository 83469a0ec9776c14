/*
 * Debounced click listener that forwards the clicked view to the row holder's onClick; it behaves
 * the same as VideoMenuHolderClickListener, for another view in the row.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoMenuHolderClickAltListener extends DebouncingOnClickListener {
    final VideoMenuActivity$VideoHolder_ViewBinding binding;
    final VideoMenuActivity.VideoHolder holder;

    VideoMenuHolderClickAltListener(VideoMenuActivity$VideoHolder_ViewBinding binding, VideoMenuActivity.VideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
