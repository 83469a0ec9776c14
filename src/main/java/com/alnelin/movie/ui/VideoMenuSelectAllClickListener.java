/*
 * Debounced click listener that forwards its view to VideoMenuActivity.selectOrUnselectAllItems;
 * without debouncing, a quick second tap would call that method again right away.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoMenuSelectAllClickListener extends DebouncingOnClickListener {
  final VideoMenuActivity_ViewBinding binding;

  final VideoMenuActivity activity;

  VideoMenuSelectAllClickListener(VideoMenuActivity_ViewBinding binding,
      VideoMenuActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.selectOrUnselectAllItems(view);
  }
}
