/*
 * Debounced click listener that forwards the clicked view to the row holder's onClick, so clicks
 * in a row are handled by the holder instead of the activity.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoMenuHolderClickListener extends DebouncingOnClickListener {
    final VideoMenuActivity$VideoHolder_ViewBinding binding;
    final VideoMenuActivity.VideoHolder holder;

    VideoMenuHolderClickListener(VideoMenuActivity$VideoHolder_ViewBinding binding, VideoMenuActivity.VideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
