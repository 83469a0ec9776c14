/*
 * Handles native ad load callbacks for one banner slot. On load it attaches the first ad to the
 * slot's VideoInfo and loads its image with Glide. It then puts the ad's title, behind a fixed
 * prefix, in the slot's entry of the holder's titles list and records an exposure on the image
 * view. Status changes are only logged, and no-ad and error callbacks leave the slot as it is.
 */
package com.js.movie.ui.fragment.nav;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.js.movie.R;
import com.js.movie.db.bean.VideoInfo;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 腾讯信息流广告监听
 * */
class NativeAdLoadListener implements NativeAD.NativeAdListener {
    final HomeRecFragment.RecRecycleAdapter.BannerHolder holder;
    final VideoInfo info;
    final ImageView imageView;
    /**
     * Index of this slot in holder.titles; it must be in range there.
     */
    final int position;

    NativeAdLoadListener(HomeRecFragment.RecRecycleAdapter.BannerHolder holder, VideoInfo info, ImageView imageView,
                         int position) {
        this.holder = holder;
        this.info = info;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> list) {
        HomeRecFragment.logger.log("onADLoaded :" + list.toString());
        // An empty list leaves the slot unchanged.
        if (list.size() > 0) {
            NativeADDataRef ref = list.get(0);
            // The first ref is stored on info even if it is null. The image, title and exposure
            // steps run only when it is non-null and the fragment still has an activity.
            info.setNativeADDataRef(ref);
            if (ref != null && holder.adapter.fragment.getActivity() != null) {
                // A placeholder image shows until the ad image finishes loading.
                Glide.with(holder.adapter.fragment.getActivity()).load(ref.getImgUrl())
                        .placeholder(R.drawable.image_ad_placeholder)
                        .into(imageView);
                holder.titles.set(position, "广告: " + ref.getTitle());
                // Exposure is recorded against the image view once its load has been requested.
                ref.onExposured(imageView);
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
    }

    @Override
    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {
        // Status changes are only logged.
        HomeRecFragment.logger.log("onADStatusChanged :" + nativeADDataRef.toString());
    }

    @Override
    public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {
    }
}
