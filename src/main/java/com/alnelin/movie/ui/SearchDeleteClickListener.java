/*
 * Sends debounced clicks on the search screen's bound delete view to the activity's onDelete
 * method, so quick repeat taps are dropped before reaching it.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchDeleteClickListener extends DebouncingOnClickListener {
  final SearchActivity_ViewBinding binding;
  final SearchActivity activity;

  SearchDeleteClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onDelete(view);
  }
}
