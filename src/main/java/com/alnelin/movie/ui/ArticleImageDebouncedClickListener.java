/*
 * Passes debounced clicks from a bound view on the article image screen to the activity's OnClick
 * method, which receives the clicked view to tell targets apart.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArticleImageDebouncedClickListener extends DebouncingOnClickListener {
  final ArticleImageActivity_ViewBinding binding;
  final ArticleImageActivity activity;

  ArticleImageDebouncedClickListener(ArticleImageActivity_ViewBinding binding, ArticleImageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.OnClick(view);
  }
}
