/*
 * Handles express ad results for loadExpressAdByType, where some steps depend on the preset
 * adType. The first loaded view replaces the owner's previous one, which is destroyed, and is
 * added to the container. onADClosed is forwarded to the caller as onClosed, while clicks,
 * exposure and render failure are ignored.
 */
package com.alnelin;

import android.view.ViewGroup;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.util.DeviceUtils;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

class SizedExpressAdListener implements NativeExpressAD.NativeExpressADListener {
    final NativeAdManager owner;
    final NativeAdManager.AdStateListener callback;
    final int adType;
    final ViewGroup viewGroup;

    SizedExpressAdListener(NativeAdManager owner, NativeAdManager.AdStateListener callback, int adType, ViewGroup viewGroup) {
        this.owner = owner;
        this.callback = callback;
        this.adType = adType;
        this.viewGroup = viewGroup;
    }

    @Override
    public void onNoAD(AdError adError) {
        callback.onError(adError);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // onPrepared comes first, even for an empty list, which then adds nothing and sends no
        // onRendered.
        callback.onPrepared();
        if (list.size() > 0) {
            owner.destroy();
            owner.expressAdView = list.get(0);
            owner.expressAdView.render();
            // Type 4 keeps any existing children, so its ad is appended after them; every other
            // type clears the container first.
            if (adType != 4 && viewGroup.getChildCount() > 0) {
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
        // Type 1 applies the same 10dp padding again once rendering succeeds, matching what
        // loadExpressAdByType set before the load.
        if (adType == 1) {
            int padding = DeviceUtils.dpToPx(AppContext.getInstance(), 10f);
            viewGroup.setPadding(padding, padding, padding, padding);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        if (callback != null) {
            callback.onClosed();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }
}
