/*
 * Banner ad view that adds only a Context constructor to BaseAdView.
 */
package com.alnelin;

import android.content.Context;

public class BannerAdView extends BaseAdView {

    public BannerAdView(Context context) {
        super(context);
    }


}
