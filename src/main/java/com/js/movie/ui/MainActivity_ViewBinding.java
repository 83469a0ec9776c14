/*
 * Binds MainActivity's screen layout, tab layout, pager, guess panel and home images to its
 * fields. It also attaches click listeners to the close and open icons of the guess pop-up. Views
 * used only for clicks are kept in this binding so unbind can detach them, and unbind throws if it
 * is called a second time.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;
import com.js.movie.widget.QYTabLayout;
import com.js.movie.widget.ScreenLayout;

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
    // Kept as a plain View because the field needs no specific type.
    target.mRlGus = Utils.findRequiredView(source, R.id.rl_guess, "field 'mRlGus'");
    target.mHomeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'mHomeTab'", ImageView.class);
    target.mHomeBtn = Utils.findRequiredViewAsType(source, R.id.iv_home_btn, "field 'mHomeBtn'", ImageView.class);
    // Bound only for its click; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.iv_pop_gus_close, "method 'closePopRl'");
    closePopView = view;
    view.setOnClickListener(new ClosePopClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.iv_pop_gus, "method 'popGusWindow'");
    popGusView = view;
    view.setOnClickListener(new PopGusClickAction(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenLayout = null;
    target.mQYTabLayout = null;
    target.mViewPager = null;
    target.mRlGus = null;
    target.mHomeTab = null;
    target.mHomeBtn = null;

    // Detaching listeners before dropping the references stops the views from keeping the listener
    // objects, which hold the activity.
    closePopView.setOnClickListener(null);
    closePopView = null;
    popGusView.setOnClickListener(null);
    popGusView = null;
  }
}
