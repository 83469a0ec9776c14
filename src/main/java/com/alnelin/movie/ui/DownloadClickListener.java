/*
 * Butter Knife click binding that forwards taps to VideoDesActivity.clickDownload; the debouncing
 * base class drops clicks that arrive too close together.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadClickListener extends DebouncingOnClickListener {
    
    final VideoDesActivity activity;
    final VideoDesActivity_ViewBinding binding;
    
    DownloadClickListener(VideoDesActivity_ViewBinding binding, VideoDesActivity videoDesActivity) {
        super();
        this.binding = binding;
        this.activity = videoDesActivity;
    }
    
    @Override
    public void doClick(View v) {
        activity.clickDownload(v);
    }
}
