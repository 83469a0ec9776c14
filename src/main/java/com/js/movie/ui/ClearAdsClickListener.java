/*
 * Click handler that empties the article activity's ad container, reached through the ad
 * callback's activity field.
 */
package com.js.movie.ui;

import android.view.View;

class ClearAdsClickListener implements View.OnClickListener {
    final ArticleAdCallback owner;

    ClearAdsClickListener(ArticleAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.mAdsLayout.removeAllViews();
    }
}
