/*
 * Sends debounced clicks on bound views of the QltActivity screen to the activity's onClick
 * method, passing the view so it can tell targets apart.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QltActivityClickListener extends DebouncingOnClickListener {
  final QltActivity_ViewBinding binding;
  final QltActivity activity;

  QltActivityClickListener(QltActivity_ViewBinding binding, QltActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
