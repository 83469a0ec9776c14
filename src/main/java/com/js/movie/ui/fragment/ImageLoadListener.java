/*
 * Glide request listener attached for an FLFragment image holder. Both callbacks return false,
 * which tells Glide the event was not consumed, so Glide carries on with its own handling of the
 * loaded resource or the failure.
 */
package com.js.movie.ui.fragment;

import com.bumptech.glide.request.RequestListener;
import com.alnelin.ImageResource;
import com.alnelin.ImageTarget;

class ImageLoadListener implements RequestListener<String, ImageResource> {
    final FLFragment.FLSAdapter.ImgHolder holder;

    ImageLoadListener(FLFragment.FLSAdapter.ImgHolder imgHolder) {
        this.holder = imgHolder;
    }

    @Override
    public boolean onException(Exception e, String model, ImageTarget<ImageResource> imageTarget, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(ImageResource resource, String model, ImageTarget<ImageResource> imageTarget, boolean isFromMemoryCache, boolean isFirstResource) {
        return false;
    }
}
