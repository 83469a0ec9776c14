/*
 * Routes a click on an ad row in the subject detail list to the holder's OnClick, passing the
 * tapped view through unchanged.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdsHolderClickListener extends DebouncingOnClickListener {
  final SubjectDetailActivity$SubDetailAdapter$AdsHolder_ViewBinding binding;
  final SubjectDetailActivity.SubDetailAdapter.AdsHolder holder;

  AdsHolderClickListener(SubjectDetailActivity$SubDetailAdapter$AdsHolder_ViewBinding binding,
          SubjectDetailActivity.SubDetailAdapter.AdsHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  /**
   * Runs only for clicks that ButterKnife's debouncing base class lets through, so rapid repeats
   * are dropped first.
   */
  @Override
  public void doClick(View view) {
    holder.OnClick(view);
  }
}
