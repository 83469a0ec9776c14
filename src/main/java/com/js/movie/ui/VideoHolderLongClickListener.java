/*
 * Long-click binding that delegates to the offline cache row holder's onLongClick.
 */
package com.js.movie.ui;

import android.view.View;

class VideoHolderLongClickListener implements View.OnLongClickListener {
    final OfflineCacheActivity.VideoHolder holder;
    final OfflineCacheActivity$VideoHolder_ViewBinding VideoHolder_ViewBinding_this;

    VideoHolderLongClickListener(OfflineCacheActivity$VideoHolder_ViewBinding videoHolder_ViewBinding_this, OfflineCacheActivity.VideoHolder holder) {
        this.VideoHolder_ViewBinding_this = videoHolder_ViewBinding_this;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning the holder's result tells Android whether the long press was consumed; true
        // keeps the normal click from also firing.
        return holder.onLongClick();
    }

}
