// Stand-in for the com.ak.android (360) ad SDK class com.ak.android.engine.navbase.NativeAdLoader,
// which no registry serves: no ad network is reached; each load answers on the main thread,
// through the app's own listener, that there is no ad (onAdLoadFailed with a code and message),
// so the app's fallbacks run.
package com.ak.android.engine.navbase;

import android.os.Handler;
import android.os.Looper;

import com.ak.android.engine.nav.NativeAdLoaderListener;

public class NativeAdLoader {
    private static final int NO_AD = 204;

    private final NativeAdLoaderListener listener;

    public NativeAdLoader(NativeAdLoaderListener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoadFailed(NO_AD, "no ad: the ad SDK stand-in serves no ads");
            }
        });
    }
}
