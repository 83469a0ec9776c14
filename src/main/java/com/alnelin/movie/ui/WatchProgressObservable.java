/*
 * Rx source that looks up the saved watch record for one downloaded episode and emits one status
 * line, either a watched percentage or a not-watched message, storing the saved position in the
 * holder before emitting.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.bean.HVideoBean;
import com.alnelin.movie.db.help.HVideoHelp;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class WatchProgressObservable implements ObservableOnSubscribe<String> {
    final DownloadedVideoActivity.VideoHolder holder;
    final DownloadVideoInfo info;

    WatchProgressObservable(DownloadedVideoActivity.VideoHolder holder, DownloadVideoInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<String> emitter) {
        // The key joins video id and episode with '&', e.g. "12&3".
        HVideoBean videoBean = HVideoHelp.HELP.loadOne(info.getVideo_id() + "&" + info.getEpisode());

        if (videoBean != null) {
            holder.progressIndex = videoBean.getP_index();
            // Float math, e.g. 45 of 120 gives 37.5, rounded to 38.
            emitter.onNext("观看至 " + Math.round(((float) videoBean.getP_index()) / ((float) videoBean.getTotal()) * 100) + "%");
        } else {

            emitter.onNext("你尚未观看此片");
        }
    }

}
