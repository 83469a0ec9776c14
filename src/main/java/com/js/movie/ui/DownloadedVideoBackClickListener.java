/*
 * Passes a debounced click to the activity's onClick with the clicked view; the binding reference
 * is stored but never read here.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * DebouncingOnClickListener filters rapid repeat clicks and calls doClick for the ones it lets
 * through.
 */
class DownloadedVideoBackClickListener extends DebouncingOnClickListener {
  final DownloadedVideoActivity_ViewBinding binding;
  final DownloadedVideoActivity activity;

  DownloadedVideoBackClickListener(
    DownloadedVideoActivity_ViewBinding binding,
    DownloadedVideoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
