/*
 * Opens the detail activity for a tapped video cell, passing the cell's item id and index as
 * extras.
 */
package com.js.movie.ui;

import android.content.Intent;
import android.view.View;

class VideoItemClickListener implements View.OnClickListener {
    final VideoDepotActivity.DepotAdapter.VideoHolder holder;
    final VideoDepotActivity.DepotAdapter adapter;

    VideoItemClickListener(VideoDepotActivity.DepotAdapter.VideoHolder holder, VideoDepotActivity.DepotAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.adapter.activity.getBaseContext(),
                VideoDesActivity.class);
        // Both values are turned into strings with + "", so the receiver must read them with
        // getStringExtra, because getIntExtra would return its default.
        intent.putExtra("id", holder.item.getId() + "");
        intent.putExtra("index", holder.item.getIndex() + "");
        holder.adapter.activity.startActivity(intent);
    }
}
