/*
 * Sends debounced clicks on a bound view of the QltActivity screen to the activity's onBack
 * method, so quick repeat taps are dropped.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QltActivityBackClickListener extends DebouncingOnClickListener {
  final QltActivity_ViewBinding binding;
  final QltActivity activity;

  QltActivityBackClickListener(QltActivity_ViewBinding binding, QltActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onBack(view);
  }
}
