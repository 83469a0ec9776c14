/*
 * Long-click listener for a downloaded-video row that returns VideoHolder.onLongClick's result; a
 * true result marks the long press as consumed, so no ordinary click follows it.
 */
package com.alnelin.movie.ui;

import android.view.View;

class DownloadedHolderLongClick implements View.OnLongClickListener {
    final DownloadedVideoActivity$VideoHolder_ViewBinding viewBinding;
    final DownloadedVideoActivity.VideoHolder holder;

    DownloadedHolderLongClick(DownloadedVideoActivity$VideoHolder_ViewBinding binding, DownloadedVideoActivity.VideoHolder holder) {
        this.viewBinding = binding;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        return holder.onLongClick();
    }
}
