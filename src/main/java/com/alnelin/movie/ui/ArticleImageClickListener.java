/*
 * Routes clicks on a bound view of the article image screen to the activity's OnClick method;
 * Butter Knife's debouncing base class drops rapid repeat taps.
 */
package com.alnelin.movie.ui;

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
  public void doClick(View view) {
    this.activity.OnClick(view);
  }
}
