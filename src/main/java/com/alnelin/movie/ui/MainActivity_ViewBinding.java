/*
 * Binds MainActivity's views and two click handlers, and clears them in unbind. Six fields are
 * found by id and assigned on the target. The close and pop views have no target field, so they
 * are kept here only so unbind can remove their listeners. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;
import com.alnelin.movie.widget.QYTabLayout;
import com.alnelin.movie.widget.ScreenLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View closePopView;

  private View popGusView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", ScreenLayout.class);
    target.mQYTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mQYTabLayout'", QYTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // mRlGus is bound as a plain View, with no cast to a narrower type.
    target.mRlGus = Utils.findRequiredView(source, R.id.rl_guess, "field 'mRlGus'");
    target.mHomeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'mHomeTab'", ImageView.class);
    target.mHomeBtn = Utils.findRequiredViewAsType(source, R.id.iv_home_btn, "field 'mHomeBtn'", ImageView.class);
    // This view exists only to carry the closePopRl click; no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.iv_pop_gus_close, "method 'closePopRl'");
    closePopView = view;
    view.setOnClickListener(new ClosePopClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_pop_gus, "method 'popGusWindow'");
    popGusView = view;
    view.setOnClickListener(new PopGusClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenLayout = null;
    target.mQYTabLayout = null;
    target.mViewPager = null;
    target.mRlGus = null;
    target.mHomeTab = null;
    target.mHomeBtn = null;

    closePopView.setOnClickListener(null);
    closePopView = null;
    popGusView.setOnClickListener(null);
    popGusView = null;
  }
}
