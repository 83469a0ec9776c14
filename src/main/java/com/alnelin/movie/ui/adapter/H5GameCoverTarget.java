/*
 * Receives the Glide-loaded cover for one H5 game row and puts the drawable straight into the
 * holder's image view. This overrides the default ready handling of GlideDrawableImageViewTarget,
 * so the supplied animation is ignored.
 */
package com.alnelin.movie.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.animation.GlideAnimation;

class H5GameCoverTarget extends GlideDrawableImageViewTarget {

    final H5GameAdapter.GameHolder holder;

    H5GameCoverTarget(H5GameAdapter.GameHolder holder, ImageView view) {
        super(view);
        this.holder = holder;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
        holder.videoImg.setImageDrawable(resource);
    }
}
