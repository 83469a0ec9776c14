/*
 * Looks up the comment box's views by id, stores them in the target's fields and attaches the send
 * click. unbind reverses this and may run only once, because a second call finds the target
 * already cleared and throws.
 */
package com.alnelin.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

/**
 * Binds the comment box's text field and its send button, whose click goes to onCommitClick.
 */
public class ArticleCommentPop_ViewBinding implements Unbinder {
  private ArticleCommentPop target;

  private View commitView;

  @UiThread
  public ArticleCommentPop_ViewBinding(final ArticleCommentPop target, View source) {
    this.target = target;

    View view;
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    // One lookup serves both the field and the click handler, so the view is fetched untyped and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.tv_comment_commit, "field 'mTvCommit' and method 'onCommitClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_comment_commit, "field 'mTvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new CommitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleCommentPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtComment = null;
    target.mTvCommit = null;

    // Removing the listener drops the view's reference to the click wrapper and, through it, to
    // the target.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
