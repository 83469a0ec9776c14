// Stand-in for Tencent's ad SDK class com.qq.e.ads.nativ.NativeExpressADView, which no registry
// serves: the view an express ad is shown in. The stand-in loader never delivers one; render and
// destroy only clear the view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }
}
