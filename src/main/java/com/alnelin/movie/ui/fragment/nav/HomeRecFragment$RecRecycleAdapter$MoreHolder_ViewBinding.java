/*
 * Sets a MoreHolder's mMore text view from source and attaches a listener to it. unbind nulls
 * mMore and removes the listener; a second unbind throws.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;

/**
 * Binds the bottom link row; its tap goes to MoreHolder.OnClick.
 */
public class HomeRecFragment$RecRecycleAdapter$MoreHolder_ViewBinding implements Unbinder {
  private HomeRecFragment.RecRecycleAdapter.MoreHolder target;
  private View viewFgHomeItemMoreText;

  @UiThread
  public HomeRecFragment$RecRecycleAdapter$MoreHolder_ViewBinding(final HomeRecFragment.RecRecycleAdapter.MoreHolder target, View source) {
    this.target = target;

    View view;
    // One lookup gives the view for both the field and the listener; the quoted text names both in
    // the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.fg_home_item_more_text, "field 'mMore' and method 'OnClick'");
    target.mMore = Utils.castView(view, R.id.fg_home_item_more_text, "field 'mMore'", TextView.class);
    viewFgHomeItemMoreText = view;
    view.setOnClickListener(new RecMoreHolderClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecFragment.RecRecycleAdapter.MoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMore = null;

    // Removing the listener stops the view from keeping the holder reachable.
    viewFgHomeItemMoreText.setOnClickListener(null);
    viewFgHomeItemMoreText = null;
  }
}
