/*
 * Forwards clicks on the search screen's bound delete-history view to onDeleteHistory, with rapid
 * repeat clicks filtered out by the debouncing base class.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener1 extends DebouncingOnClickListener {
  SearchClickListener1(SearchActivity_ViewBinding binding, SearchActivity owner) {
    this.binding = binding;
    this.owner = owner;
  }

  @Override
  public void doClick(View view) {
    owner.onDeleteHistory(view);
  }

  final SearchActivity_ViewBinding binding;

  final SearchActivity owner;
}
