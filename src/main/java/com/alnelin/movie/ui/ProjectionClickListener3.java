/*
 * Forwards clicks on the projection screen's bound ad view to clickAd instead of onViewClicked,
 * after the debouncing base class has filtered out repeat clicks.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProjectionClickListener3 extends DebouncingOnClickListener {
  ProjectionClickListener3(ProjectionActivity_ViewBinding binding, ProjectionActivity owner) {
    this.binding = binding;
    this.owner = owner;
  }

  @Override
  public void doClick(View view) {
    owner.clickAd(view);
  }

  final ProjectionActivity_ViewBinding binding;

  final ProjectionActivity owner;
}
