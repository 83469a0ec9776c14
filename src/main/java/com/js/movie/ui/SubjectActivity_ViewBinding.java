package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.js.movie.R;
import com.js.movie.widget.tab.YJTabLayout;

/**
 * Binds SubjectActivity's views and click handlers, and clears them again in unbind.
 */
public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  private View viewLoading;

  private View viewBack;

  private View viewFind;

  @UiThread
  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type. The quoted text
    // names the field or method in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.subject_tab_layout, "field 'tabLayout'", YJTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.subject_view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'reLoad'");
    target.mLoadingView = Utils.castView(view, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
    viewLoading = view;
    // The debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoad(p0);
      }
    });
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
    target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLaodImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'goBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_find, "method 'goSearchPage'");
    viewFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearchPage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mLoadingView = null;
    target.mLoadText = null;
    target.mLaodImg = null;

    // Listeners are cleared so the views no longer reference the activity.
    viewLoading.setOnClickListener(null);
    viewLoading = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFind.setOnClickListener(null);
    viewFind = null;
  }
}
