/*
 * Hands a long press on an offline-cache row to VideoHolder.onLongClick and returns its result.
 */
package com.alnelin.movie.ui;

import android.view.View;

class VideoHolderLongClickListener implements View.OnLongClickListener {

    final OfflineCacheActivity$VideoHolder_ViewBinding binding;
    final OfflineCacheActivity.VideoHolder holder;

    VideoHolderLongClickListener(OfflineCacheActivity$VideoHolder_ViewBinding binding,
                                 OfflineCacheActivity.VideoHolder holder) {

        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        // True consumes the long press, so no click follows it.
        return holder.onLongClick();
    }
}
