/*
 * Glide listener for a VideoFragment card thumbnail: when loading fails it asks the fragment's
 * adapter to update the holder's position with the value 1, and success does nothing extra.
 */
package com.alnelin.movie.ui.fragment;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;

class VideoThumbLoadListener implements RequestListener<String, GlideDrawable>{
    final VideoFragment.VideoViewHolder holder;
    VideoThumbLoadListener(VideoFragment.VideoViewHolder videoViewHolder){
        holder = videoViewHolder;
    }
        @Override
        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
            if(holder.videoFragment.adapter != null){
                // getAdapterPosition gives the row's current place in the adapter, which can
                // differ from the position it was bound at.
                holder.videoFragment.adapter.updateItem(holder.getAdapterPosition(), 1);
            }
            // Returning false in both callbacks lets Glide go on with its usual handling of the
            // target.
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            return false;
        }
    }
