/*
 * Binds ManMovieActivity's title view and back-arrow click, the counterparts of its @BindView and
 * @OnClick members, and undoes both in unbind.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

public class ManMovieActivity_ViewBinding implements Unbinder {
  private ManMovieActivity target;

  /**
   * Kept only so unbind can detach the back listener.
   */
  private View backView;

  @UiThread
  public ManMovieActivity_ViewBinding(final ManMovieActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new ManMovieBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ManMovieActivity target = this.target;
    // A second unbind call throws here, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
