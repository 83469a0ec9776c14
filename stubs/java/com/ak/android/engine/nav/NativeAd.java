// Stand-in for the com.ak.android (360) ad SDK type com.ak.android.engine.nav.NativeAd, which no
// registry serves: one loaded native ad. The stand-in loader never delivers one; only the members
// the app calls.
package com.ak.android.engine.nav;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public interface NativeAd {
    JSONObject getContent();

    void onAdShowed(View view);

    void onAdClick(Activity activity, View view);
}
