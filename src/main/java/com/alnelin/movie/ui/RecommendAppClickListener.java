/*
 * On a tap, hides the first recommended-app view and starts a download through DownloadInstaller
 * for the first app in the list. It passes the app's id as a string along with the constant 1.
 */
package com.alnelin.movie.ui;

import android.view.View;

import com.alnelin.DownloadInstaller;
import com.alnelin.movie.bean.RecommendAppsInfo;

import java.util.List;

class RecommendAppClickListener implements View.OnClickListener {
    final VideoDesActivity activity;
    final List apps;

    RecommendAppClickListener(VideoDesActivity activity, List list) {
        this.activity = activity;
        this.apps = list;
    }

    @Override
    public void onClick(View view) {
        activity.mAdAppView1.hide();
        DownloadInstaller.getInstance().startDownload(activity,
                String.valueOf(((RecommendAppsInfo) apps.get(0)).getId()),
                1);
    }
}
