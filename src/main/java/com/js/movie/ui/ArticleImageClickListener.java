/*
 * Routes debounced clicks on an ArticleImageActivity view to the activity's OnClick, the same
 * method ArticleImageBackClickListener calls, with the clicked view as argument.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArticleImageClickListener extends DebouncingOnClickListener {

    final ArticleImageActivity_ViewBinding binding;
    final ArticleImageActivity activity;

    ArticleImageClickListener(ArticleImageActivity_ViewBinding binding, ArticleImageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.OnClick(v);
    }
}
