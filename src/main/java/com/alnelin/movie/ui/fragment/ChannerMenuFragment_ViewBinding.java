/*
 * Keeps the arrow view so unbind can remove its listener after clearing the grid field; each
 * binder can be unbound once only.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;

/**
 * Binds the channel grid and the back arrow, whose tap goes to onBack.
 */
public class ChannerMenuFragment_ViewBinding implements Unbinder {
  private ChannerMenuFragment target;
  /**
   * Kept only so unbind can detach the arrow's listener.
   */
  private View viewToolBarArrow;

  @UiThread
  public ChannerMenuFragment_ViewBinding(final ChannerMenuFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_channel_list, "field 'mRecyclerView'", RecyclerView.class);
    // Throws with "method 'onBack'" in its message if the layout has no tool_bar_arrow.
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    viewToolBarArrow = view;
    view.setOnClickListener(new ChannelMenuBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannerMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Detached because the listener holds both this binder and the fragment.
    viewToolBarArrow.setOnClickListener(null);
    viewToolBarArrow = null;
  }
}
