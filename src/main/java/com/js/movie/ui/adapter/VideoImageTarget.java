/*
 * Image load target that, when the resource is ready, puts it on the holder's videoImg view rather
 * than on the ImageView handed to the superclass.
 */
package com.js.movie.ui.adapter;

import android.widget.ImageView;

import com.alnelin.ImageResource;
import com.alnelin.ImageTransition;
import com.alnelin.ImageViewTarget;

class VideoImageTarget extends ImageViewTarget {
    final H5GameAdapter.GameHolder holder;

    VideoImageTarget(H5GameAdapter.GameHolder target, ImageView view) {
        super(view);
        this.holder = target;
    }

    @Override
    public void onResourceReady(ImageResource resource, ImageTransition transition) {
        holder.videoImg.setImageDrawable(resource);
    }
}
