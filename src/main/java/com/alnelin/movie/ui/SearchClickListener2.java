/*
 * Forwards clicks on the search screen's bound search view to onSearch, after the debouncing base
 * class has filtered out rapid repeat clicks.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener2 extends DebouncingOnClickListener {
  SearchClickListener2(SearchActivity_ViewBinding binding, SearchActivity owner) {
    this.binding = binding;
    this.owner = owner;
  }

  @Override
  public void doClick(View view) {
    owner.onSearch(view);
  }

  final SearchActivity_ViewBinding binding;

  final SearchActivity owner;
}
