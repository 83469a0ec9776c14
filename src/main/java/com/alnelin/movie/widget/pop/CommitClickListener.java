/*
 * Forwards a debounced click to ArticleCommentPop.onCommitClick with the clicked view, keeping the
 * binding and pop given at construction.
 */
package com.alnelin.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommitClickListener extends DebouncingOnClickListener {
  final ArticleCommentPop_ViewBinding binding;
  final ArticleCommentPop pop;

  CommitClickListener(ArticleCommentPop_ViewBinding binding, ArticleCommentPop pop) {
    this.binding = binding;
    this.pop = pop;
  }

  @Override
  public void doClick(View view) {
    pop.onCommitClick(view);
  }
}
