/*
 * Fills a GDTBanner holder's outer RelativeLayout from its item view. The holder later passes that
 * layout as the container for loaded express ads, and unbind clears the field.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

public class LiveFragment$LiveAdapter$GDTBanner_ViewBinding implements Unbinder {
  private LiveFragment.LiveAdapter.GDTBanner target;

  @UiThread
  public LiveFragment$LiveAdapter$GDTBanner_ViewBinding(LiveFragment.LiveAdapter.GDTBanner target, View source) {
    this.target = target;

    target.native_outer_view = Utils.findRequiredViewAsType(source, R.id.native_outer_view, "field 'native_outer_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment.LiveAdapter.GDTBanner target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.native_outer_view = null;

    this.target = null;
  }
}
