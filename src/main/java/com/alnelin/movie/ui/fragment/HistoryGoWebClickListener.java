/*
 * Sends debounced clicks from a history row to the holder's goWebPage method, which does all the
 * page handling.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

class HistoryGoWebClickListener extends butterknife.internal.DebouncingOnClickListener {
  private final MyFragment$HistoryAdapter$HViewHolder_ViewBinding binding;

  private final MyFragment.HistoryAdapter.HViewHolder holder;

  HistoryGoWebClickListener(MyFragment$HistoryAdapter$HViewHolder_ViewBinding binding, MyFragment.HistoryAdapter.HViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    this.holder.goWebPage();
  }
}
