/*
 * Click handler that hides mAdAppView1 and asks the download installer for the first app in the
 * given list, with 1 as the third argument.
 */
package com.js.movie.ui;

import android.view.View;

import com.js.movie.bean.RecommendAppsInfo;
import com.alnelin.ApkDownloadInstaller;

import java.util.List;

class RecommendAppFirstClickListener implements View.OnClickListener {
    final VideoDesActivity activity;
    final List list;

    RecommendAppFirstClickListener(VideoDesActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        activity.mAdAppView1.hide();
        // The list is read at click time, so at that moment it must be non-empty and its first
        // entry must be a RecommendAppsInfo.
        ApkDownloadInstaller.getInstance().download(activity, String.valueOf(((RecommendAppsInfo)list.get(0)).getId()), 1);

    }
}
