package com.alnelin.movie.util;

import android.widget.ImageView;

import com.alnelin.AdService;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.movie.bean.AdsInfo;
import com.qq.e.ads.nativ.NativeAD;

/**
 * Loads the ad of one slot into an ImageView. Source 0 or 1 with a pid above 0 asks the app's own
 * ad service (AdImageObserver shows the picture and reports the exposure); any other source asks
 * GDT for one native ad (NativeAdLoadListener). The AdCallback hears onAdShown once a picture is
 * shown (2 for the own service, 0 for GDT) and onAdFailed when GDT has no ad.
 */
public class AdsUtil {

    public static final AdsUtil ADS = new AdsUtil();

    public void loadAd(AdService service, AdsInfo adsInfo, int position, ImageView imageView, AdCallback callback) {
        if ((adsInfo.getFrom() == 0 || adsInfo.getFrom() == 1) && adsInfo.getPid() > 0) {
            service.getAd(String.valueOf(adsInfo.getPid()), adsInfo.getFrom())
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new AdImageObserver(this, position, imageView, service, adsInfo, callback));
        } else {
            NativeAD nativeAD = new NativeAD(imageView.getContext(), "YOUR_GDT_APP_ID", adsInfo.getGdtID(),
                    new NativeAdLoadListener(this, position, imageView, callback));
            nativeAD.loadAD(1);
        }
    }

    public interface AdCallback {
        void onAdShown(int src);

        void onAdFailed(String error);
    }
}
