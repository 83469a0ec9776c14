/*
 * Forwards clicks from an ads holder's view to that holder's OnClick method. It extends
 * ButterKnife's DebouncingOnClickListener, so a click that comes before the base class re-enables
 * clicks never reaches doClick.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

class AdsHolderClickListener extends butterknife.internal.DebouncingOnClickListener {
  private final FLFragment$FLSAdapter$AdsHolder_ViewBinding binding;

  private final FLFragment.FLSAdapter.AdsHolder holder;

  AdsHolderClickListener(FLFragment$FLSAdapter$AdsHolder_ViewBinding binding, FLFragment.FLSAdapter.AdsHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    this.holder.OnClick(view);
  }
}
