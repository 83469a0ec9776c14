/*
 * Wires PathSelectActivity to its layout: the constructor looks up three views by resource id into
 * the activity's fields and attaches click listeners to three more views. It keeps those three
 * views so that unbind can detach their listeners later. unbind clears everything once and marks
 * the binding as cleared.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

public class PathSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  private PathSelectActivity target;

  private View sdTextView;

  private View hdTextView;

  private View backView;

  @UiThread
  public PathSelectActivity_ViewBinding(final PathSelectActivity target, View source) {
    this.target = target;

    View view;
    // mPhoneBox is bound to sd_check_box and mSDBox to hd_check_box. findRequiredViewAsType throws
    // if the id is missing from source or the view has a different type.
    target.mPhoneBox = Utils.findRequiredViewAsType(source, R.id.sd_check_box, "field 'mPhoneBox'", ImageView.class);
    target.mSDBox = Utils.findRequiredViewAsType(source, R.id.hd_check_box, "field 'mSDBox'", ImageView.class);
    target.rl_sd_layout = Utils.findRequiredViewAsType(source, R.id.rl_sd_layout, "field 'rl_sd_layout'", RelativeLayout.class);
    // The same local view is reused for each listener-only view, and each one is also saved in its
    // own field for unbind.
    view = Utils.findRequiredView(source, R.id.sd_text, "method 'onClick'");
    sdTextView = view;
    view.setOnClickListener(new PathSelectClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.hd_text, "method 'onClick'");
    hdTextView = view;
    view.setOnClickListener(new PathSelectClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new PathSelectBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PathSelectActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target was already nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneBox = null;
    target.mSDBox = null;
    target.rl_sd_layout = null;

    // Listeners are removed through the saved views, so the views no longer hold listener objects
    // that reference the activity.
    sdTextView.setOnClickListener(null);
    sdTextView = null;
    hdTextView.setOnClickListener(null);
    hdTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
