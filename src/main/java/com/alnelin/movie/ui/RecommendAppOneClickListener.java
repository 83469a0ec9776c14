/*
 * Tapping the first recommended-app view hides that view and starts a DownloadInstaller download
 * of the app, passing its id as a string and 1 as the last argument.
 */
package com.alnelin.movie.ui;

import android.view.View;

import com.alnelin.DownloadInstaller;
import com.alnelin.movie.bean.RecommendAppsInfo;

class RecommendAppOneClickListener implements View.OnClickListener {
    
    final RecommendAppsInfo info;
    final VideoDesActivity activity;
    
    RecommendAppOneClickListener(VideoDesActivity activity, RecommendAppsInfo recommendAppsInfo) {
        this.activity = activity;
        this.info = recommendAppsInfo;
    }
    
    @Override
    public void onClick(View v) {
        activity.mAdAppView1.hide();
        // The companion listener for the second view passes 2 here instead.
        DownloadInstaller.getInstance().startDownload(activity, String.valueOf(info.getId()), 1);
    }
}
