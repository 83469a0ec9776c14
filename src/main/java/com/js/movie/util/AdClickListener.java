/*
 * Click handler for a loaded ad view: it reports the click through the owning AdObserver's
 * reporter, then opens the ad's link or starts its download.
 */
package com.js.movie.util;

import android.view.View;

import com.js.movie.bean.AdInfo;

class AdClickListener implements View.OnClickListener {

    final AdObserver parent;
    final AdInfo info;

    AdClickListener(AdObserver parent, AdInfo info) {
        this.parent = parent;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        parent.reporter.reportClick(info.getGp(), info.getResource().getId(), parent.adsInfo.getFrom());
        AppLaunchUtil.openLink(info.getUrl(), info.getDownloadUrl());
    }
}
