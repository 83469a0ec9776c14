/*
 * Click handler for a recommended app that hides mAdAppView1 and asks the download installer for
 * the app by its id, converted to a string. The third argument is 1, matching the other
 * mAdAppView1 handler.
 */
package com.js.movie.ui;

import android.view.View;

import com.js.movie.bean.RecommendAppsInfo;
import com.alnelin.ApkDownloadInstaller;

class RecommendAppClickListener implements View.OnClickListener {
    final VideoDesActivity activity;
    final RecommendAppsInfo info;

    RecommendAppClickListener(VideoDesActivity activity, RecommendAppsInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        activity.mAdAppView1.hide();
        ApkDownloadInstaller.getInstance().download(activity, String.valueOf(info.getId()), 1);
    }
}
