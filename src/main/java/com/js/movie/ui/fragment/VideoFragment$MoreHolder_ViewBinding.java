/*
 * Fills VideoFragment.MoreHolder's single status TextView from its row view and clears it on
 * unbind. A second unbind throws IllegalStateException because the first call drops the target
 * reference.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;

public class VideoFragment$MoreHolder_ViewBinding implements Unbinder {
  private VideoFragment.MoreHolder target;

  @UiThread
  public VideoFragment$MoreHolder_ViewBinding(VideoFragment.MoreHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView.
    target.mMore = Utils.findRequiredViewAsType(source, R.id.fg_home_item_more_text, "field 'mMore'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    VideoFragment.MoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMore = null;
  }
}
