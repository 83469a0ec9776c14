/*
 * Toggles the article toolbar's index, share and save views around an animation. All three are
 * shown as it starts; when it ends, each stays VISIBLE only if activity.loadAdInfo() returns true
 * and is otherwise set to GONE.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ArticleImageToolbarAnimListener extends AnimatorListenerAdapter {
    final ArticleImageActivity activity;

    ArticleImageToolbarAnimListener(ArticleImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.mArticleIndex.setVisibility(View.VISIBLE);
        activity.mArticleShare.setVisibility(View.VISIBLE);
        activity.mArticleSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Passes the negation of loadAdInfo() to the activity's access$1900 before the three
        // visibilities are set.
        ArticleImageActivity.access$1900(activity, ! activity.loadAdInfo());
        activity.mArticleIndex.setVisibility(activity.loadAdInfo() ? View.VISIBLE : View.GONE);
        activity.mArticleShare.setVisibility(activity.loadAdInfo() ? View.VISIBLE : View.GONE);
        activity.mArticleSave.setVisibility(! activity.loadAdInfo() ? View.GONE : View.VISIBLE);
    }
}
