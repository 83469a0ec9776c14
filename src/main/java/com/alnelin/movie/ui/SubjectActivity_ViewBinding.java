/*
 * Connects SubjectActivity's annotated fields and click methods to views found under the source
 * view. The constructor looks up each required id, casts it to the field's type and attaches three
 * click listeners. unbind undoes this: it nulls the fields and listeners and drops the target, so
 * a second call throws IllegalStateException.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;
import com.alnelin.movie.widget.tab.YJTabLayout;

public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  private View viewLoading;

  private View viewBack;

  private View viewFind;

  @UiThread
  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.subject_tab_layout, "field 'tabLayout'", YJTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.subject_view_pager, "field 'viewPager'", ViewPager.class);
    // One lookup of ll_loading serves both the mLoadingView field and the reLoad click handler.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'reLoad'");
    target.mLoadingView = Utils.castView(view, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
    viewLoading = view;
    // SubjectReloadClickListener is debounced and filters rapid repeat clicks.
    view.setOnClickListener(new SubjectReloadClickListener(this, target));
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
    target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLaodImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'goBack'");
    viewBack = view;
    view.setOnClickListener(new SubjectBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_find, "method 'goSearchPage'");
    viewFind = view;
    view.setOnClickListener(new SubjectSearchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails on the check above instead of
    // touching views that are already null.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mLoadingView = null;
    target.mLoadText = null;
    target.mLaodImg = null;

    viewLoading.setOnClickListener(null);
    viewLoading = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFind.setOnClickListener(null);
    viewFind = null;
  }
}
