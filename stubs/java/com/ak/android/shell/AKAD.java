// Stand-in for the com.ak.android (360) ad SDK class com.ak.android.shell.AKAD, which no registry
// serves: hands out loaders that report that there is no ad.
package com.ak.android.shell;

import android.app.Activity;

import com.ak.android.engine.nav.NativeAdLoaderListener;
import com.ak.android.engine.navbase.NativeAdLoader;

public class AKAD {

    public static NativeAdLoader getNativeAdLoader(Activity activity, String adSpaceId, NativeAdLoaderListener listener) {
        return new NativeAdLoader(listener);
    }
}
