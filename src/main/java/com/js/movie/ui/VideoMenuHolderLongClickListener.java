/*
 * Forwards a long press to the row holder's onLongClick, without the view.
 */
package com.js.movie.ui;

import android.view.View;

class VideoMenuHolderLongClickListener implements View.OnLongClickListener {
    final VideoMenuActivity$VideoHolder_ViewBinding binding;
    final VideoMenuActivity.VideoHolder holder;

    VideoMenuHolderLongClickListener(VideoMenuActivity$VideoHolder_ViewBinding binding, VideoMenuActivity.VideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        // Android treats a true result as consumed and then does not deliver the ordinary click
        // for that press.
        return holder.onLongClick();
    }
}
