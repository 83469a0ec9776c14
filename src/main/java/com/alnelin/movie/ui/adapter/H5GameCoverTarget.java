package com.alnelin.movie.ui.adapter;

import android.widget.ImageView;

import com.alnelin.ImageResource;
import com.alnelin.ImageViewTarget;
import com.alnelin.ImageTransition;

class H5GameCoverTarget extends ImageViewTarget {

    final H5GameAdapter.GameHolder holder;

    H5GameCoverTarget(H5GameAdapter.GameHolder holder, ImageView view) {
        super(view);
        this.holder = holder;
    }

    @Override
    public void onResourceReady(ImageResource resource, ImageTransition transition) {
        // Sets the image on holder.videoImg, the same view given to super. The transition is not
        // used.
        holder.videoImg.setImageDrawable(resource);
    }
}
