// Stand-in for Tencent's ad SDK class com.qq.e.ads.nativ.NativeAD, which no registry serves: no ad
// network is reached; each load answers on the main thread, through the app's own listener, that
// there is no ad (onNoAD with an AdError), so the app's fallbacks run.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeAD {
    private final NativeAdListener listener;

    public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(NativeExpressAD.NO_AD, "no ad: the ad SDK stand-in serves no ads"));
            }
        });
    }

    public interface NativeAdListener {
        void onADLoaded(List<NativeADDataRef> list);

        void onNoAD(AdError adError);

        void onADStatusChanged(NativeADDataRef adData);

        void onADError(NativeADDataRef adData, AdError adError);
    }
}
