/*
 * Click handler for a bound ad image: it reports the click through the owning observer's reporter,
 * tagged with the ad list's source, then opens the ad's link or starts its download.
 */
package com.alnelin.movie.util;

import android.view.View;

import com.alnelin.movie.bean.AdInfo;

class AdClickListener implements View.OnClickListener {

    final AdImageObserver parent;
    final AdInfo info;

    AdClickListener(AdImageObserver parent,AdInfo info) {
        this.parent = parent;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        parent.reporter.reportClick(info.getGp(), info.getResource().getId(),
                parent.adsInfo.getFrom());
        AppUtils.openUrlOrDownload(info.getUrl(), info.getDownloadUrl());
    }

}
