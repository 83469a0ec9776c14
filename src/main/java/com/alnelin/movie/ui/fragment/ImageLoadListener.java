/*
 * Glide request listener for an image row of the FL list that sees each load outcome but leaves
 * both success and failure to Glide.
 */
package com.alnelin.movie.ui.fragment;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<String, GlideDrawable> {
    final FLFragment.FLSAdapter.ImgHolder holder;

    ImageLoadListener(FLFragment.FLSAdapter.ImgHolder imgHolder) {
        this.holder = imgHolder;
    }

    @Override
    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
        // Returning false lets Glide go on with its default handling, showing the error drawable
        // if one is set.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                   boolean duplicate, boolean resourceReady) {
        // Returning false lets Glide set the loaded drawable on the target itself.
        return false;
    }
}
