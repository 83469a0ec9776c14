/*
 * Looks up the tip window's picture and exit views by id and stores them in its fields, throwing
 * if either view is missing or of the wrong type. No click listeners are attached here. unbind
 * nulls both fields.
 */
package com.alnelin.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

public class TaoBaoTipsWindows_ViewBinding implements Unbinder {
  private TaoBaoTipsWindows target;

  @UiThread
  public TaoBaoTipsWindows_ViewBinding(TaoBaoTipsWindows target, View source) {
    this.target = target;

    target.mPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mPic'", ImageView.class);
    target.mExitBtn = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'mExitBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoTipsWindows target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.mPic = null;
    target.mExitBtn = null;
  }
}
