/*
 * Empties the owning subscriber's activity ads layout on click by removing every child view it
 * holds.
 */
package com.alnelin.movie.ui;

import android.view.View;

class AdsClearClickListener implements View.OnClickListener {

    final ArticleAdSubscriber owner;

    AdsClearClickListener(ArticleAdSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.mAdsLayout.removeAllViews();
    }
}
