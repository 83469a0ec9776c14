/*
 * Image target that lets the base class put the loaded image into its view, then schedules message
 * 13 on the activity's handler after delayMillis.
 */
package com.js.movie.ui;

import android.widget.ImageView;

import com.alnelin.ImageResource;
import com.alnelin.ImageTransition;
import com.alnelin.ImageViewTarget;

final class DelayedImageTarget extends ImageViewTarget {
    final VideoDesActivity activity;
    final int delayMillis;

    DelayedImageTarget(VideoDesActivity activity, ImageView view, int delayMillis) {
        super(view);
        this.activity = activity;
        this.delayMillis = delayMillis;
    }

    @Override
    public void onResourceReady(ImageResource resource, ImageTransition transition) {
        super.onResourceReady(resource, transition);
        // A zero or negative delay schedules nothing, so this load never sends message 13.
        if (delayMillis > 0) {
            // Message 13 is handled by the activity once the delay has passed
            activity.handler.sendEmptyMessageDelayed(13, delayMillis);
        }
    }
}
