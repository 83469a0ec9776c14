/*
 * Fills SortHomeFragment's view fields from an inflated layout and wires its three tap targets,
 * then undoes both in unbind. Butter Knife's required-view lookups throw when an id is absent. The
 * tapped views are kept in this binding so unbind can detach their listeners, and unbind may run
 * only once.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;

/**
 * Binds the rankings pager and tabs, the loading panel (tap to retry), the back arrow and search.
 */
public class SortHomeFragment_ViewBinding implements Unbinder {
  private SortHomeFragment target;
  /**
   * Stored here because the arrow and search views have no field on the target, so unbind could
   * not reach them otherwise.
   */
  private View viewLlLoading;
  private View viewToolBarArrow;
  private View viewIvFind;

  @UiThread
  public SortHomeFragment_ViewBinding(final SortHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mIvLoadingName = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mIvLoadingName'", TextView.class);
    // Fetched as a plain View first because the same view is cast into mLLLoading and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLLLoading' and method 'clickRefresh'");
    target.mLLLoading = Utils.castView(view, R.id.ll_loading, "field 'mLLLoading'", LinearLayout.class);
    viewLlLoading = view;
    view.setOnClickListener(new SortHomeRefreshClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'goBack'");
    viewToolBarArrow = view;
    view.setOnClickListener(new SortHomeBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_find, "method 'goSearchPage'");
    viewIvFind = view;
    view.setOnClickListener(new SortHomeSearchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SortHomeFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mIvLoading = null;
    target.mIvLoadingName = null;
    target.mLLLoading = null;

    // Each listener was built with this binding and the target, so removing it stops the view from
    // holding them.
    viewLlLoading.setOnClickListener(null);
    viewLlLoading = null;
    viewToolBarArrow.setOnClickListener(null);
    viewToolBarArrow = null;
    viewIvFind.setOnClickListener(null);
    viewIvFind = null;
  }
}
