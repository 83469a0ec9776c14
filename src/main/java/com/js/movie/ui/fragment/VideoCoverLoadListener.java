package com.js.movie.ui.fragment;

import com.bumptech.glide.request.RequestListener;
import com.alnelin.ImageResource;
import com.alnelin.ImageTarget;

class VideoCoverLoadListener implements RequestListener<String, ImageResource> {
    final VideoFragment.VideoViewHolder holder;

    VideoCoverLoadListener(VideoFragment.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onException(Exception e, String model, ImageTarget<ImageResource> target, boolean isFirstResource) {
        if (this.holder.videoFragment.adapter != null) {
            this.holder.videoFragment.adapter.updateItemState(this.holder.getAdapterPosition(), Integer.valueOf(1));
        }
        // Returning false in both callbacks leaves Glide's default handling of the target in place
        // instead of consuming the event.
        return false;
    }

    @Override
    public boolean onResourceReady(ImageResource resource, String model, ImageTarget<ImageResource> target, boolean isFromMemoryCache, boolean isFirstResource) {
        return false;
    }
}
