/*
 * Passes a debounced tap to the detail activity's clickDownload method, handing over the tapped
 * view. ButterKnife's base class ignores taps that arrive too close together.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadClickListener extends DebouncingOnClickListener {
    final VideoDesActivity activity;
    final VideoDesActivity_ViewBinding binding;
    DownloadClickListener(VideoDesActivity_ViewBinding binding,VideoDesActivity activity) {this.binding=binding;this.activity=activity;}

    @Override
    public void doClick(View view) {
        activity.clickDownload(view);
    }
}
