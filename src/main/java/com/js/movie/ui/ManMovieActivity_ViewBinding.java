/*
 * Binds ManMovieActivity's title view and routes clicks on the toolbar arrow to a listener that
 * holds both this binding and the activity. unbind may run only once; it clears the title field,
 * detaches the listener and drops the arrow reference.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;

public class ManMovieActivity_ViewBinding implements Unbinder {
  private ManMovieActivity target;

  private View backView;

  @UiThread
  public ManMovieActivity_ViewBinding(final ManMovieActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTitleView'", TextView.class);
    // The lookup fails with the quoted description if the arrow is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new OnBackClickAction(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ManMovieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
