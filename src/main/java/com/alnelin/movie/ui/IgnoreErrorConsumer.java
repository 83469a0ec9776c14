package com.alnelin.movie.ui;

import com.alnelin.ValueConsumer;

import io.reactivex.annotations.NonNull;

class IgnoreErrorConsumer implements ValueConsumer {
    final DownloadedVideoActivity.VideoHolder holder;

    IgnoreErrorConsumer(DownloadedVideoActivity.VideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(@NonNull Object value) {
        acceptError((Throwable) value);
    }

    public void acceptError(@NonNull Throwable value) {
    }
}
