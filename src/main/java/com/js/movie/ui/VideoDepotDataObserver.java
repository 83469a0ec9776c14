/*
 * On each item from the depot data stream, shows the content view if the activity's videoList has
 * entries and the empty view otherwise. The item itself is not read.
 */
package com.js.movie.ui;

import com.alnelin.ReactiveSubscriber;
import com.alnelin.SubscriptionHandle;

class VideoDepotDataObserver implements ReactiveSubscriber<Object> {
    final VideoDepotActivity activity;

    VideoDepotDataObserver(VideoDepotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(SubscriptionHandle s) {
        // Up to 1000 items are requested at once when the subscription starts.
        s.request(1000);
    }

    @Override
    public void onNext(Object o) {
        if (activity.videoList != null && activity.videoList.size() > 0) {
            activity.showContent();
        } else {
            activity.showEmpty();
        }
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onComplete() {

    }
}
