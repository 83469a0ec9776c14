/*
 * Starts ad loads from two SDKs and hands each result to a listener object that draws into the
 * caller's views. Express ads are requested one at a time through NativeExpressAD, either at an
 * explicit size or at one of four preset sizes; their listeners store the shown view in
 * expressAdView, which destroy releases. Native ads go through AKAD to AdLoaderListener. Results
 * reach the caller through AdStateListener or its NativeAdLoadListener extension.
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
import com.alnelin.movie.AppContext;
import com.alnelin.movie.util.DeviceUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

public class NativeAdManager {

    public void loadExpressAd(String posId, int adHeight, int adWidth, ViewGroup viewGroup, AdStateListener l) {
        // A missing id, container or listener, or a zero size, returns silently without calling
        // the listener.
        if (TextUtils.isEmpty(posId) || adHeight == 0 || adWidth == 0 ||  viewGroup == null || l == null) {
            return;
        }
        ADSize adSize = new ADSize(adWidth, adHeight);
        ExpressAdListener listener = new ExpressAdListener(this, l, viewGroup);
        NativeExpressAD adManager = new NativeExpressAD(viewGroup.getContext(), adSize, "YOUR_GDT_APP_ID", posId, listener);
        // Requests a single ad; the result arrives later on ExpressAdListener.
        adManager.loadAD(1);
    }

    /**
     * adType picks the size: 1 is screen width minus 20 by 191 with 10dp padding, 2 is full width
     * by 300, 3 is width minus 14 by 198, and 4 is full width by 80. On a 360dp-wide screen, type
     * 1 asks for 340 by 191. Any other type reports onError(null) and loads nothing.
     */
    public void loadExpressAdByType(String posId, int adType, ViewGroup viewGroup, AdStateListener l) {
        int adHeight = 0, adWidth = 0;
        if (adType == 1) {
            adHeight = 191;
            int margin = 20;
            int padding = DeviceUtils.dpToPx(AppContext.getInstance(), 10f);
            adWidth = DeviceUtils.getScreenWidthDp(AppContext.getInstance()) - margin;
            viewGroup.setPadding(padding, padding, padding, padding);
        } else if (adType == 2) {
            adHeight = 300;
            adWidth = DeviceUtils.getScreenWidthDp(AppContext.getInstance());
        } else if (adType == 3) {
            adHeight = 198;
            int margin = 14;
            adWidth = DeviceUtils.getScreenWidthDp(AppContext.getInstance()) - margin;
        } else if (adType == 4) {
            adHeight = 80;
            adWidth = DeviceUtils.getScreenWidthDp(AppContext.getInstance());
        } else {
            l.onError(null);
            return;
        }
        if (TextUtils.isEmpty(posId) ||  viewGroup == null || l == null) {
            return;
        }
        ADSize adSize = new ADSize(adWidth, adHeight);
        NativeExpressAD.NativeExpressADListener listener = new SizedExpressAdListener(this, l, adType, viewGroup);
        NativeExpressAD adManager = new NativeExpressAD(viewGroup.getContext(), adSize, "YOUR_GDT_APP_ID", posId, listener);
        adManager.loadAD(1);
    }


    /**
     * Express ad view currently shown; each express listener destroys the previous one before
     * storing a new one here.
     */
    NativeExpressADView expressAdView = null;


    public void loadNativeAd(Activity act, String posId, ImageView imageView, ViewGroup viewGroup, TextView titleView, NativeAdLoadListener l) {
        NativeAdLoader ll = AKAD.getNativeAdLoader(act, posId, new AdLoaderListener(this, l, titleView, act, imageView, viewGroup));
        if (ll != null) {
            ll.loadAds();
        }
    }

    public interface AdStateListener {
        void onPrepared();
        void onRendered();
        void onError(AdError error);

        void onClosed();
    }

    public interface NativeAdLoadListener extends AdStateListener {
        void onNativeAdReady(View view, NativeAd ad);
    }

    public void destroy() {
        if (expressAdView != null) {
            expressAdView.destroy();
        }
    }
}
