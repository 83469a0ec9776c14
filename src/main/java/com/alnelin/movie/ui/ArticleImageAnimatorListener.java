/*
 * Shows and hides the article image screen's index, share and save controls around an animation.
 * When it starts, all three are made visible; when it ends, requestAd() decides whether the bars
 * stay shown and the three controls stay visible or are removed with GONE.
 */
package com.alnelin.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ArticleImageAnimatorListener extends AnimatorListenerAdapter {
    ArticleImageAnimatorListener(ArticleImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        activity.mArticleIndex.setVisibility(View.VISIBLE);
        activity.mArticleShare.setVisibility(View.VISIBLE);
        activity.mArticleSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // requestAd() is evaluated again in each of these four statements, so every result follows
        // the value it returns at that call.
        activity.setBarsHidden(!activity.requestAd());
        activity.mArticleIndex.setVisibility(activity.requestAd() ? View.VISIBLE : View.GONE);
        activity.mArticleShare.setVisibility(activity.requestAd() ? View.VISIBLE : View.GONE);
        activity.mArticleSave.setVisibility(activity.requestAd() ? View.VISIBLE : View.GONE);
    }

    final ArticleImageActivity activity;
}
