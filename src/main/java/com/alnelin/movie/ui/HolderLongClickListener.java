/*
 * Forwards long clicks on a downloading-video row to the holder's onLongClick and returns its
 * result, which tells Android whether the long click was consumed.
 */
package com.alnelin.movie.ui;

import android.view.View;

class HolderLongClickListener implements View.OnLongClickListener {
    final DownloadingVideoActivity$VideoHolder_ViewBinding binding;
    final DownloadingVideoActivity.VideoHolder holder;

    HolderLongClickListener(DownloadingVideoActivity$VideoHolder_ViewBinding binding, DownloadingVideoActivity.VideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        return holder.onLongClick();
    }
}
