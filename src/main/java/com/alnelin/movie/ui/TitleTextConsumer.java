/*
 * Receives title strings from an RxJava stream and writes each into a downloaded-video row's title
 * view, reached through holder.titleRef.
 */
package com.alnelin.movie.ui;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import io.reactivex.annotations.NonNull;

class TitleTextConsumer implements Consumer {
    final DownloadedVideoActivity.VideoHolder holder;

    TitleTextConsumer(DownloadedVideoActivity.VideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(@NonNull Object o) {
        // Items must be Strings; any other type throws ClassCastException here.
        @NonNull String s = (String) o;
        setTitle(s);
    }

    public void setTitle(@NonNull String title) {
        // Empty titles, a null titleRef, or a get() that returns null are all skipped silently.
        if (!TextUtils.isEmpty(title)
                && holder.titleRef != null
                && holder.titleRef.get() != null) {
            holder.titleRef.get().setText(title);
        }
    }
}
