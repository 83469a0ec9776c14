/*
 * Debounced click handler from the VIP screen's view binding. Each accepted click calls the
 * activity's onBack, which takes no view argument.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipBackClickListener extends DebouncingOnClickListener {
  final VipActivity_ViewBinding binding;
  final VipActivity activity;
  VipBackClickListener(VipActivity_ViewBinding binding, VipActivity activity){
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void doClick(
      View view) {
    activity.onBack();
  }
}
