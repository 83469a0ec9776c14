/*
 * Debounced click handler that passes a commit tap to ArticleCommentPop.onCommitClick; Butter
 * Knife's debouncing base class ignores taps that come in quick succession.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommitClickListener extends DebouncingOnClickListener {
  final ArticleCommentPop_ViewBinding binding;
  final ArticleCommentPop pop;

  CommitClickListener(ArticleCommentPop_ViewBinding binding, ArticleCommentPop pop) {
    this.binding = binding;
    this.pop = pop;
  }

  @Override public void doClick(View view) {
    pop.onCommitClick(view);
  }
}
