/*
 * Tapping the second recommended-app view hides that view and starts a DownloadInstaller download
 * of the app, passing its id as a string and 2 as the last argument.
 */
package com.alnelin.movie.ui;

import android.view.View;

import com.alnelin.DownloadInstaller;
import com.alnelin.movie.bean.RecommendAppsInfo;

class RecommendAppTwoClickListener implements View.OnClickListener {
    
    final RecommendAppsInfo info;
    final VideoDesActivity activity;
    
    RecommendAppTwoClickListener(VideoDesActivity activity, RecommendAppsInfo recommendAppsInfo) {
        this.activity = activity;
        this.info = recommendAppsInfo;
    }
    
    @Override
    public void onClick(View v) {
        // Hides this view only; the first recommended-app view is left as it is.
        activity.mAdAppView2.hide();
        DownloadInstaller.getInstance().startDownload(activity, String.valueOf(info.getId()), 2);
    }
}
