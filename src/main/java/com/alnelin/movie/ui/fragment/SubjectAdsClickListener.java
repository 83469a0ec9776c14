/*
 * Forwards debounced clicks from a subject ads holder's view to the holder's OnClick method.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

class SubjectAdsClickListener extends butterknife.internal.DebouncingOnClickListener {
  private final SubjectFragment$AdsHolder_ViewBinding binding;

  private final SubjectFragment.AdsHolder holder;

  SubjectAdsClickListener(SubjectFragment$AdsHolder_ViewBinding binding, SubjectFragment.AdsHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    this.holder.OnClick(view);
  }
}
