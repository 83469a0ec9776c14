/*
 * Subscriber that, on each item after a refresh, shows the empty state when the activity's item
 * list is null or empty, and shows the content otherwise. Errors and completion are ignored.
 */
package com.alnelin.movie.ui;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

class DepotRefreshSubscriber implements Subscriber<Object> {
    final VideoDepotActivity activity;

    DepotRefreshSubscriber(VideoDepotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Allows up to 1000 items; each one re-checks the list.
        s.request(1000);
    }

    @Override
    public void onNext(Object object) {
        if (activity.items == null || activity.items.size() <= 0) {
            activity.showEmpty();
        } else {
            activity.showContent();
        }
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onComplete() {
    }
}
