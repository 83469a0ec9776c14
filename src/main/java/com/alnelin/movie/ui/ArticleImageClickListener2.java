/*
 * Forwards each click that ButterKnife's debouncing base class lets through to
 * ArticleImageActivity.OnClick, handing over the tapped view unchanged.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArticleImageClickListener2 extends DebouncingOnClickListener {
    final ArticleImageActivity activity;
    final ArticleImageActivity_ViewBinding injectionClass;

    ArticleImageClickListener2(ArticleImageActivity_ViewBinding binding, ArticleImageActivity activity) {
        this.injectionClass = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
