/*
 * Receives an error value for a downloaded-video row and hands it to handleError. accept casts its
 * argument to Throwable, so a value of any other type fails with ClassCastException.
 */
package com.js.movie.ui;

import com.alnelin.ValueConsumer;

import io.reactivex.annotations.NonNull;

class VideoHolderErrorConsumer implements ValueConsumer {
    final DownloadedVideoActivity.VideoHolder holder;

    VideoHolderErrorConsumer(DownloadedVideoActivity.VideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(@NonNull Object value) {
        handleError((Throwable) value);
    }

    public void handleError(@NonNull Throwable t) {

    }
}
