/*
 * Loads one native express ad at a time into a caller's container, sized either from explicit
 * dimensions or from a numbered layout type, and also starts content ads through the AKAD loader.
 * The listeners it creates keep a reference to this helper and swap expressAdView, destroying the
 * current view first. A helper shared by two containers would therefore tear down the other
 * container's ad, and destroy releases whichever view is current.
 */
package com.alnelin;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.android.engine.nav.NativeAd;
import com.ak.android.engine.navbase.NativeAdLoader;
import com.ak.android.shell.AKAD;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.util.DeviceUtils;

/**
 * 管理原生广告
 * <p/>
 */
public class NativeAdHelper {

    /**
     * Set only by the load listener, so it stays null until an ad loads; destroy leaves the
     * reference in place after destroying the view.
     */
    NativeExpressADView expressAdView = null;

    /**
     * Invalid input (empty posId, zero height or width, null container or null callback) returns
     * without any callback. Otherwise exactly one ad is requested, since loadAD is given 1.
     */
    public void loadExpressAd(String posId, int height, int width, final ViewGroup container, final ExpressAdCallback callback) {
        if (TextUtils.isEmpty(posId) || height == 0
                || width == 0 || container == null || callback == null) {
            return;
        }

        ADSize adSize = new ADSize(width, height);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(container.getContext(), adSize, "YOUR_GDT_APP_ID", posId, new ExpressAdListener2(this, callback, container));
        nativeExpressAD.loadAD(1);
    }

    public void loadExpressAdForType(String posId, int type, final ViewGroup container, final ExpressAdCallback callback) {
        int height = 0;
        int width = 0;
        // Widths follow the screen width in dp. On a 360dp screen, for example, type 1 asks for
        // 340x191 with 10dp padding, type 2 for 360x300, type 3 for 346x198 and type 4 for 360x80.
        if (type == 1) {
            height = 191;
            width = DeviceUtils.getScreenWidthDp(AppContext.getInstance()) - 20;

            int px = DeviceUtils.dpToPx(AppContext.getInstance(), 10);
            container.setPadding(px, px, px, px);
        } else if (type == 2) {
            height = 300;
            width = DeviceUtils.getScreenWidthDp(AppContext.getInstance());
        } else if (type == 3) {
            height = 198;
            width = DeviceUtils.getScreenWidthDp(AppContext.getInstance()) - 14;
        } else if(type==4){
            height = 80;
            width = DeviceUtils.getScreenWidthDp(AppContext.getInstance());
        }
        else {
            // Unknown types report onError with a null AdError, so callbacks must accept null.
            callback.onError(null);
            return;
        }


        if (TextUtils.isEmpty(posId) || container == null || callback == null) {
            return;
        }

        ADSize adSize = new ADSize(width, height);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(container.getContext(), adSize, "YOUR_GDT_APP_ID", posId, new ExpressAdListener3(this, callback, type, container));
        nativeExpressAD.loadAD(1);
    }

    /**
     * 加载信息流广告
     *
     * @param adPlaceId 广告位id
     */
    public void loadNativeAd(Activity activity, String adPlaceId, ImageView adLogo, ViewGroup container, TextView adViewHint, final NativeAdCallback callback) {
        // If AKAD returns no loader, nothing is loaded and the callback is never told.
        NativeAdLoader nativeAdLoader = AKAD.getNativeAdLoader(activity, adPlaceId, new ContentAdLoadListener(this, callback, adViewHint, activity, adLogo, container));
        if (nativeAdLoader != null) {
            nativeAdLoader.loadAds();
        }
    }

    public void destroy() {
        if (expressAdView != null) {
            expressAdView.destroy();
        }
    }


    public interface ExpressAdCallback {
        void onSuccess();

        void onError(AdError e);

        void onLoaded();

        void onClose();
    }

    public interface NativeAdCallback extends ExpressAdCallback {

        void onAdReady(View adView, NativeAd selectedAd);

    }
}
