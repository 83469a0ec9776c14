/*
 * Forwards clicks on a bound view of QltActivity to its onClick, after the debouncing base class
 * has filtered out rapid repeat clicks.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QltClickListener1 extends DebouncingOnClickListener {
  QltClickListener1(QltActivity_ViewBinding binding, QltActivity owner) {
    this.binding = binding;
    this.owner = owner;
  }

  @Override
  public void doClick(View view) {
    owner.onClick(view);
  }

  final QltActivity_ViewBinding binding;

  final QltActivity owner;
}
