/*
 * Debounced click handler: ButterKnife's base class drops rapid repeat clicks, then doClick passes
 * the clicked view to ArticleImageActivity.OnClick, which decides the action.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArticleImageBackClickListener extends DebouncingOnClickListener {

    final ArticleImageActivity_ViewBinding binding;
    final ArticleImageActivity activity;

    ArticleImageBackClickListener(ArticleImageActivity_ViewBinding binding, ArticleImageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.OnClick(v);
    }
}
