/*
 * Binds the section header TextView of a TitleHolder and releases it on unbind; this binding
 * installs no click listener.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

public class LiveFragment$LiveAdapter$TitleHolder_ViewBinding implements Unbinder {
  private LiveFragment.LiveAdapter.TitleHolder target;

  @UiThread
  public LiveFragment$LiveAdapter$TitleHolder_ViewBinding(LiveFragment.LiveAdapter.TitleHolder target, View source) {
    this.target = target;

    // Required lookup: a layout without fg_rec_tab_title makes construction throw rather than
    // leave mTitle null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fg_rec_tab_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment.LiveAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;

    this.target = null;
  }
}
