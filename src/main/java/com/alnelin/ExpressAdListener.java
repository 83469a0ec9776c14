/*
 * Handles express ad results for NativeAdManager.loadExpressAd. It places the first loaded view
 * into the given container and stores it on the owner, so the owner's destroy can release it
 * later. Render, click, exposure, overlay and close events arrive here but are ignored.
 */
package com.alnelin;

import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

class ExpressAdListener implements NativeExpressAD.NativeExpressADListener {
    final NativeAdManager owner;
    final NativeAdManager.AdStateListener callback;
    final ViewGroup viewGroup;

    ExpressAdListener(NativeAdManager owner, NativeAdManager.AdStateListener callback, ViewGroup viewGroup) {
        this.owner = owner;
        this.callback = callback;
        this.viewGroup = viewGroup;
    }

    @Override
    public void onNoAD(AdError adError) {
        callback.onError(adError);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // onPrepared is sent even when the list is empty; then nothing is added and onRendered is
        // not sent.
        if (callback != null) {
            callback.onPrepared();
        }
        if (list.size() > 0) {
            // The express view held from an earlier load is destroyed before the new one replaces
            // it on the owner.
            owner.destroy();
            owner.expressAdView = list.get(0);
            owner.expressAdView.render();
            // Earlier children are cleared so the container shows only this ad.
            if (viewGroup.getChildCount() > 0) {
                viewGroup.removeAllViews();
            }
            viewGroup.addView(owner.expressAdView);
            callback.onRendered();
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }
}
