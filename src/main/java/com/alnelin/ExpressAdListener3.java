/*
 * Places a loaded express ad into a container and relays load, error and close events to an
 * ExpressAdCallback. On load it destroys the host's previous ad, then stores the first new view in
 * the host, renders it and adds it to the container. adType decides whether old children are
 * cleared first and whether padding is added after rendering.
 */
package com.alnelin;

import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.util.DeviceUtils;

import java.util.List;

class ExpressAdListener3 implements NativeExpressAD.NativeExpressADListener {
    final int adType;
    final ViewGroup container;
    final NativeAdHelper.ExpressAdCallback callback;
    final NativeAdHelper host;

    ExpressAdListener3(NativeAdHelper host,
            NativeAdHelper.ExpressAdCallback expressAdCallback, int i, ViewGroup viewGroup) {
        this.host = host;
        this.callback = expressAdCallback;
        this.adType = i;
        this.container = viewGroup;
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public void onADLoaded(List<NativeExpressADView> list) {
        // onLoaded fires even for an empty list; in that case nothing is added and onSuccess never
        // follows.
        this.callback.onLoaded();
        if (list.size() > 0) {
            NativeAdHelper nativeAdHelper = this.host;
            // The host holds one express view at a time, and destroy is invoked before the new one
            // is stored in its field.
            nativeAdHelper.destroy();
            nativeAdHelper.expressAdView = list.get(0);
            nativeAdHelper.expressAdView.render();
            // Type 4 keeps existing children and appends the ad; every other type empties the
            // container first, so the ad is its only child.
            if (this.adType != 4) {
                ViewGroup viewGroup = this.container;
                if (viewGroup.getChildCount() > 0) {
                    viewGroup.removeAllViews();
                }
            }
            this.container.addView(this.host.expressAdView);
            this.callback.onSuccess();
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public void onNoAD(AdError adError) {
        this.callback.onError(adError);
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        // Only type 1 gets padding: 10 dp on each side, converted to pixels for the current
        // density.
        if (this.adType == 1) {
            int i = DeviceUtils.dpToPx(AppContext.getInstance(), 10.0f);
            this.container.setPadding(i, i, i, i);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public void onADExposure(NativeExpressADView nativeExpressADView) {
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public void onADClicked(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        if (this.callback != null) {
            this.callback.onClose();
        }
    }
}
