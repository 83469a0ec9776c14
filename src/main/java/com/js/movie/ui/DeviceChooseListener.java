/*
 * Handles a tap on a projection device. It logs an analytics event and builds an intent for
 * ProjectionActivity that carries the current video result and episode list. It saves the chosen
 * device's friendly name in app preferences, then starts that activity and ends playback here.
 */
package com.js.movie.ui;

import android.content.Intent;

import com.js.movie.AppContext;
import com.alnelin.DeviceListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

class DeviceChooseListener implements DeviceListAdapter.OnItemClickListener {
    final VideoPlayerActivity activity;

    DeviceChooseListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onItemClick(int i) {
        MobclickAgent.onEvent(this.activity, "video_projection");
        Intent intent = new Intent(this.activity, ProjectionActivity.class);
        intent.putExtra("VideoResult", this.activity.videoResult);
        intent.putParcelableArrayListExtra("EpisodeList", (ArrayList) this.activity.episodeList);
        // An index at or past the list size skips saving the name, but the projection screen still
        // opens.
        if (this.activity.devices.size() > i) {
            AppContext.putString("sp_key_dlna_device", this.activity.devices.get(i).getDevice().getDetails().getFriendlyName());
        }
        this.activity.startActivity(intent);
        // Playback here ends with true, while the return-result click passes false.
        this.activity.finishPlayback(true);
    }
}
