/*
 * Glide target that shows the loaded drawable in its image view and then, if the delay is
 * positive, sends message 13 to the activity's handler after that many milliseconds. A delay of
 * zero or less only shows the image.
 */
package com.alnelin.movie.ui;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

class DelayedImageViewTarget extends GlideDrawableImageViewTarget {
    final VideoDesActivity activity;
    final int delay;

    DelayedImageViewTarget(VideoDesActivity videoDesActivity, ImageView imageView, int i) {
        super(imageView);
        this.activity = videoDesActivity;
        this.delay = i;
    }

    @Override
    public void onResourceReady(GlideDrawable imageResource, GlideAnimation<? super GlideDrawable> imageTransition) {
        // Lets the base target place the drawable in the view before any message is scheduled.
        super.onResourceReady(imageResource, imageTransition);
        if (this.delay > 0) {
            activity.handler.sendEmptyMessageDelayed(13, (long) this.delay);
        }
    }
}
