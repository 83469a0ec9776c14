/*
 * Fills a GDT native banner holder when the NativeAD SDK delivers ads. The first ad is kept on the
 * holder and on the row's ItemInfo, and its image, title and description are shown. An exposure is
 * then reported to the SDK on the holder's ad view. No-ad and error callbacks do nothing; status
 * changes are only logged.
 */
package com.js.movie.ui.fragment;

import com.bumptech.glide.Glide;
import com.js.movie.R;
import com.js.movie.bean.ItemInfo;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

class GdtBannerAdListener implements NativeAD.NativeAdListener {

    final FLFragment.FLSAdapter.GDTBanner banner;

    final ItemInfo info;

    GdtBannerAdListener(FLFragment.FLSAdapter.GDTBanner banner, ItemInfo info) {
        this.banner = banner;
        this.info = info;
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> adList) {
        FLFragment.logger.debug("onADLoaded :" + adList.toString());
        // An empty list leaves the holder and the ItemInfo untouched; only the first ad is ever
        // used.
        if (adList.size() > 0) {
            banner.adData = adList.get(0);
            if (banner.adData != null) {
                info.setNativeADDataRef(banner.adData);
                // Without an attached activity only the image load is skipped; the title,
                // description and exposure report still run.
                if (banner.adapter.fragment.getActivity() != null)
                Glide.ʻ(banner.adapter.fragment.getActivity()).ʻ(
                        banner.adData.getImgUrl())
                        .ʻ(R.drawable.image_ad_placeholder).ʼ(R.drawable.image_ad_placeholder)
                        .ʻ().ʻ(
                        banner.iv_ad_big);
                banner.tv_ad_title.setText(banner.adData.getTitle());
                banner.tv_ad_des.setText(banner.adData.getDesc());
                banner.adData.onExposured(banner.adView);
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {

        FLFragment.logger.debug("onADStatusChanged :" + nativeADDataRef.toString());
    }

    @Override
    public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {

    }
}
