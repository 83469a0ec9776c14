// Stand-in for Tencent's ad SDK class com.qq.e.ads.banner.BannerView, which no registry serves: no
// ad network is reached, so a load finds no ad and the banner stays empty (the app sets no banner
// listener to tell).
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        removeAllViews();
    }

    /** Nothing is held without an ad network, so there is nothing to release. */
    public void destroy() {
    }
}
