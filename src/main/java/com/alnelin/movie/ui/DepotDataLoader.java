/*
 * Acts as an RxJava ObservableOnSubscribe. It fills a VideoDepotActivity's genre, area and time
 * lists from the card at cardIndex, then emits one empty string and completes.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.db.help.CardHelp;

import io.reactivex.annotations.NonNull;

class DepotDataLoader implements io.reactivex.ObservableOnSubscribe<Object>  {

    final VideoDepotActivity activity;

    DepotDataLoader(VideoDepotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(@NonNull io.reactivex.ObservableEmitter<Object> e) {
        //分类
        if (activity.cardIndex != -1){
            // addAll appends, so a second run on the same activity doubles the entries.
            activity.genresList.addAll(CardHelp.HELP.loadAll().get(activity.cardIndex).getDepot().getGenres());
            activity.areaList.addAll(CardHelp.HELP.loadAll().get(activity.cardIndex).getDepot().getArea());
            activity.timeList.addAll(CardHelp.HELP.loadAll().get(activity.cardIndex).getDepot().getTime());
        }
        e.onNext("");
        e.onComplete();
    }
}
