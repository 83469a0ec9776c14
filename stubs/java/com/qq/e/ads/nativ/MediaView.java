// Stand-in for Tencent's ad SDK class com.qq.e.ads.nativ.MediaView, which no registry serves: the
// container a video ad plays in (usable from layouts). The stand-in loaders never deliver a video.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
