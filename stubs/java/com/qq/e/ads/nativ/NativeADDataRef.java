// Stand-in for Tencent's ad SDK type com.qq.e.ads.nativ.NativeADDataRef, which no registry serves:
// one loaded native ad. The stand-in loaders never deliver one; only the members the app calls.
package com.qq.e.ads.nativ;

import android.view.View;

public interface NativeADDataRef {
    String getTitle();

    String getDesc();

    String getImgUrl();

    void onExposured(View view);

    void onClicked(View view);
}
