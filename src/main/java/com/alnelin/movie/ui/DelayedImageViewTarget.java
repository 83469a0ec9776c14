package com.alnelin.movie.ui;

import android.widget.ImageView;

import com.alnelin.ImageResource;
import com.alnelin.ImageTransition;
import com.alnelin.ImageViewTarget;

/**
 * Image target that posts message 13 to the activity handler once the image has been set.
 */
class DelayedImageViewTarget extends ImageViewTarget {
    final VideoDesActivity activity;
    final int delay;

    DelayedImageViewTarget(VideoDesActivity videoDesActivity, ImageView imageView, int i) {
        super(imageView);
        this.activity = videoDesActivity;
        this.delay = i;
    }

    @Override
    public void onResourceReady(ImageResource imageResource, ImageTransition imageTransition) {
        super.onResourceReady(imageResource, imageTransition);
        // When delay is zero or negative, no message is sent at all.
        if (this.delay > 0) {
            activity.handler.sendEmptyMessageDelayed(13, (long) this.delay);
        }
    }
}
