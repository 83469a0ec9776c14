/*
 * Forwards debounced clicks on a bound view of the article image screen to the activity's OnClick
 * method; the binding field is stored but never read here.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArticleImageClickListener2 extends DebouncingOnClickListener {
    final ArticleImageActivity_ViewBinding binding;
    final ArticleImageActivity activity;

    ArticleImageClickListener2(ArticleImageActivity_ViewBinding binding, ArticleImageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.OnClick(view);
    }
}
