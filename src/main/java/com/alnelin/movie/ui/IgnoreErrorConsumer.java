/*
 * RxJava consumer that treats every value it receives as a Throwable and discards it, so an error
 * routed here ends silently.
 */
package com.alnelin.movie.ui;

import io.reactivex.functions.Consumer;

import io.reactivex.annotations.NonNull;

class IgnoreErrorConsumer implements Consumer {
    final DownloadedVideoActivity.VideoHolder holder;

    IgnoreErrorConsumer(DownloadedVideoActivity.VideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(@NonNull Object value) {
        // A value that is not a Throwable fails this cast with ClassCastException.
        acceptError((Throwable) value);
    }

    public void acceptError(@NonNull Throwable value) {
    }
}
