/*
 * Takes a value pushed to it as a ValueConsumer and shows it as the title of a downloaded-video
 * row.
 */
package com.js.movie.ui;

import android.text.TextUtils;

import com.alnelin.ValueConsumer;

import io.reactivex.annotations.NonNull;

class TitleConsumer implements ValueConsumer {
    final DownloadedVideoActivity.VideoHolder holder;

    TitleConsumer(DownloadedVideoActivity.VideoHolder holder){
        super();
        this.holder = holder;
    }

    @Override
    public void accept(@NonNull Object value) {
        // The value is cast to String, so any non-string value throws ClassCastException.
        setTitle((String) value);
    }

    public void setTitle(@NonNull String name) {
        // An empty name, a null titleView or a null result from get() leaves the text unchanged.
        if (!TextUtils.isEmpty(name) && holder.titleView != null && holder.titleView.get() != null)
            holder.titleView.get().setText(name);
    }
}
