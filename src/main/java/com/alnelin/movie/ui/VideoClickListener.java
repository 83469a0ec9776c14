/*
 * Opens VideoDesActivity for the tapped row's video, passing its id and index as extras.
 */
package com.alnelin.movie.ui;

import android.content.Intent;
import android.view.View;

class VideoClickListener implements View.OnClickListener {
    final VideoDepotActivity.DepotAdapter.VideoHolder holder;
    final VideoDepotActivity.DepotAdapter adapter;

    VideoClickListener(VideoDepotActivity.DepotAdapter.VideoHolder holder, VideoDepotActivity.DepotAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.adapter.activity.getBaseContext(), VideoDesActivity.class);
        // Appending "" turns both values into strings, so the receiver must read them as string
        // extras. For example, id 42 is sent as "42".
        intent.putExtra("id", holder.video.getId() + "");
        intent.putExtra("index", holder.video.getIndex() + "");
        holder.adapter.activity.startActivity(intent);
    }
}
