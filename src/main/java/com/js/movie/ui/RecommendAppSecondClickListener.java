/*
 * Click handler that hides mAdAppView2 and asks the download installer for the given app by its id
 * as a string. The third argument is 2, whereas the mAdAppView1 handlers pass 1.
 */
package com.js.movie.ui;

import android.view.View;

import com.js.movie.bean.RecommendAppsInfo;
import com.alnelin.ApkDownloadInstaller;

class RecommendAppSecondClickListener implements View.OnClickListener {
    final VideoDesActivity activity;
    final RecommendAppsInfo info;

    RecommendAppSecondClickListener(VideoDesActivity activity, RecommendAppsInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        activity.mAdAppView2.hide();
        ApkDownloadInstaller.getInstance().download(activity, String.valueOf(info.getId()), 2);
    }
}
