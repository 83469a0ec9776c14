/*
 * When a device is picked, starts ProjectionActivity with the current video result and episode
 * list, saves the chosen device's friendly name, then exits the player.
 */
package com.alnelin.movie.ui;

import android.content.Intent;
import android.os.Parcelable;

import com.alnelin.DeviceListAdapter2;
import com.alnelin.movie.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

class ProjectionDeviceSelectListener implements DeviceListAdapter2.ProjectionListener {
    private final VideoPlayerActivity activity;

    ProjectionDeviceSelectListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onDeviceSelected(int position) {

        MobclickAgent.onEvent(activity, "video_projection");
        Intent intent = new Intent(activity, ProjectionActivity.class);
        intent.putExtra("VideoResult", activity.movieResult);
        // At runtime playInfos must be an ArrayList, or this cast throws.
        intent.putParcelableArrayListExtra("EpisodeList", (ArrayList<? extends Parcelable>) activity.playInfos);
        // A position outside the list skips saving the name but still starts projection.
        if (activity.deviceList.size() > position) {
            AppContext.putString("sp_key_dlna_device", activity.deviceList.get(position).getDevice().getDetails().getFriendlyName());
        }
        activity.startActivity(intent);
        // Exit runs after startActivity so the projection screen is launched first; here true is
        // passed, while the close button passes false.
        activity.exitPlayer(true);
    }
}
