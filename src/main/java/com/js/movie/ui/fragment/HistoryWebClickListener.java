/*
 * Debounced click handler for a MyFragment history row. Each accepted click calls the row holder's
 * goWebPage, whichever bound view was clicked.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryWebClickListener extends DebouncingOnClickListener {

    final MyFragment$HistoryAdapter$HViewHolder_ViewBinding binding;

    final MyFragment.HistoryAdapter.HViewHolder holder;

    HistoryWebClickListener(MyFragment$HistoryAdapter$HViewHolder_ViewBinding binding, MyFragment.HistoryAdapter.HViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.goWebPage();
    }
}
