/*
 * Emits a watch-progress label for one downloaded video by looking up its playback record. As a
 * side effect it stores the saved position on the row holder.
 */
package com.js.movie.ui;

import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.bean.HVideoBean;
import com.js.movie.db.help.HVideoHelp;

import io.reactivex.annotations.NonNull;
import io.reactivex.u2bf;
import io.reactivex.u2c6;

class WatchProgressSource implements u2c6<String> {
    final DownloadedVideoActivity.VideoHolder holder;
    final DownloadVideoInfo info;

    WatchProgressSource(DownloadedVideoActivity.VideoHolder holder, DownloadVideoInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void ʻ(@NonNull u2bf<String> e) {
        // The lookup key joins the video id and the episode with '&', so video 42, episode 3 gives
        // "42&3".
        HVideoBean bean = HVideoHelp.HELP.loadOne(info.getVideo_id() + "&" + info.getEpisode());
        if (bean != null) {
            holder.progressIndex = bean.getP_index();
            // The percentage is the saved position over the total, scaled and rounded, so 45 of 90
            // gives 0.5 * 100 = 50.
            e.onNext("观看至 " + Math.round(((float) bean.getP_index() / bean.getTotal()) * 100f) + "%");
        } else
            e.onNext("你尚未观看此片");
    }
}
