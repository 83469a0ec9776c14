/*
 * Binds a channel row's icon and title views, looked up by their ids, into a LiveHolder and nulls
 * them again on unbind. The row's click handling is set by the holder itself, not here.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

public class LiveFragment$LiveAdapter$LiveHolder_ViewBinding implements Unbinder {
  private LiveFragment.LiveAdapter.LiveHolder target;

  @UiThread
  public LiveFragment$LiveAdapter$LiveHolder_ViewBinding(LiveFragment.LiveAdapter.LiveHolder target, View source) {
    this.target = target;

    // Each lookup must succeed; the field-name string only shows up in ButterKnife's error when an
    // id is missing from the layout.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.live_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment.LiveAdapter.LiveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIcon = null;
    target.mTitle = null;

    this.target = null;
  }
}
