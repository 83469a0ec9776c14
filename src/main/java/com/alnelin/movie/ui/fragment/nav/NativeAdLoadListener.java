/*
 * GDT native-ad listener for one banner slot. When ads load, it keeps the first one on the slot's
 * VideoInfo, loads its image into the slot's ImageView, and puts a title with an ad prefix into
 * the holder's titles list. It then reports an exposure for that image view. The other callbacks
 * only log or do nothing.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;
import com.alnelin.R;
import com.alnelin.movie.db.bean.VideoInfo;

import java.util.List;

class NativeAdLoadListener implements NativeAD.NativeAdListener {
    final ImageView imageView;
    final VideoInfo info;
    final HomeRecFragment.RecRecycleAdapter.BannerHolder holder;
    final int position;

    NativeAdLoadListener(HomeRecFragment.RecRecycleAdapter.BannerHolder holder, VideoInfo videoInfo, ImageView imageView, int p) {
        this.holder = holder;
        this.info = videoInfo;
        this.imageView = imageView;
        this.position = p;
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> list) {
        HomeRecFragment.logger.info("onADLoaded :" + list.toString());
        // An empty list leaves the slot and its VideoInfo unchanged.
        if (list.size() > 0) {
            NativeADDataRef adInfo = list.get(0);
            // The reference is stored before the null check, so a null first entry still
            // overwrites the VideoInfo's earlier ad.
            this.info.setNativeADDataRef(adInfo);
            // With no activity, Glide has no host to load into, so the image, title and exposure
            // are skipped.
            if (adInfo != null && this.holder.adapter.fragment.getActivity() != null) {
                // A failed image load shows the ad placeholder drawable instead.
                Glide.with(this.holder.adapter.fragment.getActivity()).load(adInfo.getImgUrl()).error(R.drawable.image_ad_placeholder).into(this.imageView);
                // titles shares indexes with the slot, so position must be valid there; the title
                // gets the prefix 广告: ("Ad:").
                this.holder.titles.set(this.position, "广告: " + adInfo.getTitle());
                // The exposure is reported only after the image and title have been set.
                adInfo.onExposured(this.imageView);
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
    }

    @Override
    public void onADStatusChanged(NativeADDataRef adDataRef) {
        HomeRecFragment.logger.info("onADStatusChanged :" + adDataRef.toString());
    }

    @Override
    public void onADError(NativeADDataRef adDataRef, AdError adError) {
    }
}
