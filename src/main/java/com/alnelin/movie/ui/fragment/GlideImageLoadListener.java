/*
 * Glide request listener for an ImgHolder image that marks the holder's row through the adapter
 * when loading fails. Both callbacks return false, so Glide's own target handling still runs.
 */
package com.alnelin.movie.ui.fragment;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;

class GlideImageLoadListener implements RequestListener<String, GlideDrawable> {
  private final FLFragment.FLSAdapter.ImgHolder holder;

  GlideImageLoadListener(FLFragment.FLSAdapter.ImgHolder holder) {
    this.holder = holder;
  }

  @Override
  public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
    // Passes the holder's current adapter position with state 1; the listener reads the position
    // when the failure happens, not when the request was made.
    holder.adapter.updateState(holder.getAdapterPosition(), 1);
    // Returning false lets Glide go on to show its error drawable on the target.
    return false;
  }

  @Override
  public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
    return false;
  }

}
