/*
 * Finds the footer's text view by id and stores it in MoreHolder.mMoreText; unbind clears that
 * field.
 */
package com.alnelin.movie.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;

/**
 * Binds the content stream's footer text.
 */
public class GDTContentStreamAdapter$MoreHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbound.
   */
  private GDTContentStreamAdapter.MoreHolder target;

  @UiThread
  public GDTContentStreamAdapter$MoreHolder_ViewBinding(final GDTContentStreamAdapter.MoreHolder target, View source) {
    this.target = target;

    // Throws when fg_home_item_more_text is missing or is not a TextView.
    target.mMoreText = Utils.findRequiredViewAsType(source, R.id.fg_home_item_more_text, "field 'mMoreText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDTContentStreamAdapter.MoreHolder target = this.target;
    // Checked first, so a repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoreText = null;
  }
}
