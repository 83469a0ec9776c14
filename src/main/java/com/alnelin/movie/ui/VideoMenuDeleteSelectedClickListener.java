/*
 * Debounced click listener that forwards its view to VideoMenuActivity.deleteAllSelectedItems; the
 * debounce keeps a double tap from making that call twice before clicks are re-enabled.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoMenuDeleteSelectedClickListener extends DebouncingOnClickListener {
  final VideoMenuActivity_ViewBinding binding;

  final VideoMenuActivity activity;

  VideoMenuDeleteSelectedClickListener(VideoMenuActivity_ViewBinding binding,
      VideoMenuActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.deleteAllSelectedItems(view);
  }
}
