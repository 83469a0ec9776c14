/*
 * Forwards clicks on a bound view of the projection screen to onViewClicked, with rapid repeat
 * clicks dropped by the debouncing base class.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProjectionClickListener1 extends DebouncingOnClickListener {
  ProjectionClickListener1(ProjectionActivity_ViewBinding binding, ProjectionActivity owner) {
    this.binding = binding;
    this.owner = owner;
  }

  @Override
  public void doClick(View view) {
    owner.onViewClicked(view);
  }

  final ProjectionActivity_ViewBinding binding;

  final ProjectionActivity owner;
}
