/*
 * Finds TestActivity's views in the given root, assigns five fields and attaches the click,
 * long-click and checked-change listeners that forward to the activity's handler methods. Views
 * bound only to methods get no field, but each one is kept in a private field so unbind can remove
 * its listeners. unbind nulls the activity fields, detaches every listener and throws if called
 * twice.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.js.movie.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Each view field here exists only so unbind can reach the view after the activity's own fields
   * are nulled.
   */
  private View viewRootSwitch;

  private View viewCloseApp;

  private View viewBack;

  private View viewPlay;

  private View viewClose;

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEditText'", EditText.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_root, "field 'mRootSwitch' and method 'onRootSwitch'");
    target.mRootSwitch = Utils.castView(view, R.id.switch_root, "field 'mRootSwitch'", Switch.class);
    viewRootSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRootSwitch(p1);
      }
    });
    target.mLlMm = Utils.findRequiredViewAsType(source, R.id.ll_mm, "field 'mLlMm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_app, "field 'close_app' and method 'closeApp'");
    target.close_app = Utils.castView(view, R.id.close_app, "field 'close_app'", Button.class);
    viewCloseApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeApp(p0);
      }
    });
    // Bound to a method only, so no activity field is set and the view is kept here just for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // One view carries two handlers: a debounced click to testWxPay and a long click to testOnOff.
    view = Utils.findRequiredView(source, R.id.tv_paly, "method 'testWxPay' and method 'testOnOff'");
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testWxPay(p0);
      }
    });
    // Not debounced. testOnOff's return value decides whether the press is consumed or the click
    // may still follow.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.testOnOff();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'finish'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first; the listeners are then removed through the
    // references kept here.
    target.mEditText = null;
    target.mTvContent = null;
    target.mRootSwitch = null;
    target.mLlMm = null;
    target.close_app = null;

    ((CompoundButton) viewRootSwitch).setOnCheckedChangeListener(null);
    viewRootSwitch = null;
    viewCloseApp.setOnClickListener(null);
    viewCloseApp = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    // tv_paly holds two listeners, so both are cleared.
    viewPlay.setOnClickListener(null);
    viewPlay.setOnLongClickListener(null);
    viewPlay = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
