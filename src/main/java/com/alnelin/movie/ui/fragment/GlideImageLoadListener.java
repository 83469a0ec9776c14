package com.alnelin.movie.ui.fragment;

import com.bumptech.glide.request.RequestListener;
import com.alnelin.ImageResource;
import com.alnelin.ImageTarget;

/**
 * Sets the holder's item to state 1 when its image fails to load.
 */
class GlideImageLoadListener implements RequestListener<String, ImageResource> {
  private final FLFragment.FLSAdapter.ImgHolder holder;

  GlideImageLoadListener(FLFragment.FLSAdapter.ImgHolder holder) {
    this.holder = holder;
  }

  @Override
  public boolean onException(Exception e, String model, ImageTarget<ImageResource> target, boolean isFirstResource) {
    holder.adapter.updateState(holder.getAdapterPosition(), 1);
    // Returning false lets Glide still apply its own error handling to the target.
    return false;
  }

  @Override
  public boolean onResourceReady(ImageResource resource, String model, ImageTarget<ImageResource> target, boolean isFromMemoryCache, boolean isFirstResource) {
    return false;
  }

}
