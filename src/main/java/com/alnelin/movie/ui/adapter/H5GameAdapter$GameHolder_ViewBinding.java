/*
 * Connects the three views a GameHolder displays, found by id in the item layout, to the holder's
 * fields, and releases them again on unbind. The lookups happen once, in the constructor. Unbind
 * clears the fields and allows only one call.
 */
package com.alnelin.movie.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.alnelin.R;

public class H5GameAdapter$GameHolder_ViewBinding implements Unbinder {
  private H5GameAdapter.GameHolder target;

  @UiThread
  public H5GameAdapter$GameHolder_ViewBinding(H5GameAdapter.GameHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or its view has a different
    // type, so a layout edit that drops one of these ids fails here.
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'videoImg'", SelectableRoundedImageView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'videoName'", TextView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5GameAdapter.GameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind reaches the throw above instead
    // of touching a detached holder.
    this.target = null;

    target.videoImg = null;
    target.videoName = null;
    target.mTimeText = null;
  }
}
