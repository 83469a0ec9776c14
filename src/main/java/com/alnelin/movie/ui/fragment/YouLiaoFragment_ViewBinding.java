/*
 * Fills a YouLiaoFragment's tab, pager and error-panel fields from views found by id under source,
 * and attaches one listener to the panel. unbind nulls those fields, detaches the listener and may
 * run only once.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;
import com.alnelin.movie.widget.tab.YJTabLayout;

/**
 * Binds the news tabs and pager and the error panel, which reloads the cards when tapped.
 */
public class YouLiaoFragment_ViewBinding implements Unbinder {
  private YouLiaoFragment target;
  /**
   * Kept only so unbind can detach the listener from the panel view.
   */
  private View viewRlLoading;

  @UiThread
  public YouLiaoFragment_ViewBinding(final YouLiaoFragment target, View source) {
    this.target = target;

    View view;
    target.yjTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'yjTabLayout'", YJTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Throws if rl_loading is missing under source; the quoted text names both the field and the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.rl_loading, "field 'mErrorLoadLayout' and method 'onReload'");
    target.mErrorLoadLayout = Utils.castView(view, R.id.rl_loading, "field 'mErrorLoadLayout'", View.class);
    viewRlLoading = view;
    view.setOnClickListener(new YouLiaoReloadClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    YouLiaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yjTabLayout = null;
    target.viewPager = null;
    target.mErrorLoadLayout = null;

    // The listener holds this binding and the fragment, so leaving it on the view would keep both
    // reachable.
    viewRlLoading.setOnClickListener(null);
    viewRlLoading = null;
  }
}
