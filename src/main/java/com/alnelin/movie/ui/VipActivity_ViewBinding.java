/*
 * Looks up the tab layout and pager for VipActivity and attaches a back listener to the arrow. The
 * arrow is kept so that unbind can remove that listener. unbind nulls the target first and throws
 * on a second call.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;
import com.alnelin.movie.widget.tab.YJTabLayout;

/**
 * Binds the VIP channel tabs and pager and the back arrow.
 */
public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;
  private View viewToolBarArrow;

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", YJTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The arrow has no field on the activity; it is looked up only to take the listener.
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    viewToolBarArrow = view;
    view.setOnClickListener(new VipBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the old layout's tab layout and pager.
    target.tabLayout = null;
    target.viewPager = null;

    viewToolBarArrow.setOnClickListener(null);
    viewToolBarArrow = null;
  }
}
