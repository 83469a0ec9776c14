package com.alnelin.movie.ui.fragment;

import com.bumptech.glide.request.RequestListener;
import com.alnelin.ImageResource;
import com.alnelin.ImageTarget;

/**
 * Both callbacks return false, so Glide still handles failures and sets the loaded image on the
 * target itself.
 */
class ImageLoadListener implements RequestListener<String, ImageResource> {
    final FLFragment.FLSAdapter.ImgHolder holder;

    ImageLoadListener(FLFragment.FLSAdapter.ImgHolder imgHolder) {
        this.holder = imgHolder;
    }

    @Override
    public boolean onException(Exception e, String s, ImageTarget<ImageResource> target, boolean b) {
        return false;
    }

    @Override
    public boolean onResourceReady(ImageResource resource, String model, ImageTarget<ImageResource> target,
                                   boolean duplicate, boolean resourceReady) {
        return false;
    }
}
