/*
 * Glide request listener for an FLFragment image row; it asks the adapter to rebind the row when a
 * load fails.
 */
package com.js.movie.ui.fragment;

import com.alnelin.ImageResource;
import com.alnelin.ImageTarget;

class ImgLoadListener implements com.bumptech.glide.request.RequestListener<String,ImageResource> {

    final FLFragment.FLSAdapter.ImgHolder holder;

    ImgLoadListener(FLFragment.FLSAdapter.ImgHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onException(Exception e, String model, ImageTarget<ImageResource> target, boolean isFirstResource) {
        // Rebinds the holder's current adapter position with payload 1. Returning false from both
        // callbacks leaves Glide to finish the request with its own default handling.
        holder.adapter.notifyItemChanged(holder.getAdapterPosition(), 1);
        return false;
    }

    @Override
    public boolean onResourceReady(ImageResource resource, String model, ImageTarget<ImageResource> target, boolean isFromMemoryCache, boolean isFirstResource) {
        return false;
    }
}
