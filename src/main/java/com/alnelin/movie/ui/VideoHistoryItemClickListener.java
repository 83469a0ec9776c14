package com.alnelin.movie.ui;

import android.view.View;

/**
 * A tap on a history row goes to its holder, which selects in edit mode and plays otherwise.
 */
class VideoHistoryItemClickListener implements View.OnClickListener {
    final VideoHistoryActivity.HistoryAdapter.HViewHolder holder;

    VideoHistoryItemClickListener(VideoHistoryActivity.HistoryAdapter.HViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.onClick();
    }
}
