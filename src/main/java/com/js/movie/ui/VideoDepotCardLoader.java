/*
 * Emitter body for the depot screen. When cardIndex is not -1, it appends the genres, areas and
 * times of the stored card at that index to the activity's lists. It then emits one empty string
 * and completes.
 */
package com.js.movie.ui;

import com.js.movie.db.bean.CardInfo;
import com.js.movie.db.help.CardHelp;

import io.reactivex.annotations.NonNull;

class VideoDepotCardLoader implements io.reactivex.u2c6<Object> {
    final VideoDepotActivity activity;

    VideoDepotCardLoader(VideoDepotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ʻ(@NonNull io.reactivex.u2bf<Object> emitter) {
        if(this.activity.cardIndex != -1){
            // loadAll runs once per list, and addAll appends, so running this twice duplicates the
            // entries. An index past the end of the loaded list makes get throw before anything is
            // emitted.
            this.activity.genres.addAll(((CardInfo) CardHelp.HELP.loadAll().get(this.activity.cardIndex)).getDepot().getGenres());
            this.activity.areas.addAll(((CardInfo) CardHelp.HELP.loadAll().get(this.activity.cardIndex)).getDepot().getArea());
            this.activity.times.addAll(((CardInfo) CardHelp.HELP.loadAll().get(this.activity.cardIndex)).getDepot().getTime());
        }

        emitter.onNext("");
        emitter.onComplete();
    }
}
