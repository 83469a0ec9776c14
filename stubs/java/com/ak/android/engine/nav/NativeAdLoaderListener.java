// Stand-in for the com.ak.android (360) ad SDK type
// com.ak.android.engine.nav.NativeAdLoaderListener, which no registry serves: the load result as
// the app's listeners implement it.
package com.ak.android.engine.nav;

import java.util.ArrayList;

public interface NativeAdLoaderListener {
    void onAdLoadSuccess(ArrayList<NativeAd> ads);

    void onAdLoadFailed(int errorCode, String errorMessage);
}
