/*
 * Handles load events for one express ad request made by NativeAdHelper.loadExpressAd. It places
 * the first loaded ad view into the given container and reports through the caller's callback. It
 * shares the helper's expressAdView field, destroying the previous view before replacing it.
 */
package com.alnelin;

import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

 class ExpressAdListener2 implements NativeExpressAD.NativeExpressADListener {

    final NativeAdHelper helper;
    final NativeAdHelper.ExpressAdCallback callback;
    final ViewGroup container;
    ExpressAdListener2(NativeAdHelper helper, NativeAdHelper.ExpressAdCallback callback, ViewGroup container) {
        this.helper = helper;
        this.callback = callback;
        this.container = container;
    }

    /**
     * Forwards the failure unchanged; loadExpressAd rejects a null callback before it creates this
     * listener.
     */
    @Override
    public void onNoAD(AdError adError) {
        callback.onError(adError);
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    /**
     * onLoaded fires even for an empty list, but only a non-empty list replaces the shown ad.
     * onSuccess follows as soon as the view is added, without waiting for onRenderSuccess.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        if (callback != null) {
            callback.onLoaded();
        }
        if (adList.size() > 0) {
            helper.destroy();
            helper.expressAdView = adList.get(0);
            helper.expressAdView.render();
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            container.addView(helper.expressAdView);
            callback.onSuccess();
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }
}
