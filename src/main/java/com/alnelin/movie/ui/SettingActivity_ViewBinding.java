/*
 * ButterKnife binding for SettingActivity: the constructor fills five view fields and attaches a
 * listener object to each interactive view, and unbind nulls the fields and detaches every
 * listener again. The no-Wi-Fi switch is the one view with both a click listener and a
 * checked-change listener; the other two switches get only checked-change listeners, and four rows
 * plus the back button get click listeners. Each lookup throws if its id is missing or has the
 * wrong type.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;
import com.alnelin.movie.widget.AutoCheckSwitch;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Views are kept only so unbind can find them again and remove their listeners.
   */
  private View switchNoWifiDownView;

  private View switchPushView;

  private View switchJumpStartView;

  private View ivBackView;

  private View rlClearCacheView;

  private View rlUpdateView;

  private View rlFeedbackView;

  private View rlHelpView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mCacheSize'", TextView.class);
    // Found once and used three times: as the mSwitch field, as a click target and as a
    // CompoundButton for checked changes; castView throws if it is not an AutoCheckSwitch.
    view = Utils.findRequiredView(source, R.id.switch_no_wifi_down, "field 'mSwitch', method 'onClick', and method 'onChanged'");
    target.mSwitch = Utils.castView(view, R.id.switch_no_wifi_down, "field 'mSwitch'", AutoCheckSwitch.class);
    switchNoWifiDownView = view;
    view.setOnClickListener(new SettingAltClickListener(this, target));
    ((CompoundButton) view).setOnCheckedChangeListener(new SettingCheckedChangeListener(this, target));
    // The push and skip-opening switches are cast to CompoundButton, the base class that carries
    // the checked-change listener, and get no click listener.
    view = Utils.findRequiredView(source, R.id.switch_push, "field 'mPushSwitch' and method 'onPushSwitch'");
    target.mPushSwitch = Utils.castView(view, R.id.switch_push, "field 'mPushSwitch'", Switch.class);
    switchPushView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SettingPushSwitchListener(this, target));
    view = Utils.findRequiredView(source, R.id.switch_jump_start, "field 'mJumpSwitch' and method 'onJumpSwitch'");
    target.mJumpSwitch = Utils.castView(view, R.id.switch_jump_start, "field 'mJumpSwitch'", Switch.class);
    switchJumpStartView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SettingJumpSwitchListener(this, target));
    target.mVersionText = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mVersionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new SettingBackClickListener(this, target));
    // Each of the four rows gets its own listener instance; the error strings name onClick for all
    // four.
    view = Utils.findRequiredView(source, R.id.rl_setting_clear_cache, "method 'onClick'");
    rlClearCacheView = view;
    view.setOnClickListener(new SettingClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.rl_setting_update, "method 'onClick'");
    rlUpdateView = view;
    view.setOnClickListener(new SettingDebouncedClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_setting_feedback, "method 'onClick'");
    rlFeedbackView = view;
    view.setOnClickListener(new SettingSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_setting_help, "method 'onClick'");
    rlHelpView = view;
    view.setOnClickListener(new SettingAltDebouncedClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCacheSize = null;
    target.mSwitch = null;
    target.mPushSwitch = null;
    target.mJumpSwitch = null;
    target.mVersionText = null;

    // The no-Wi-Fi switch loses both of its listeners; the cast mirrors the one used when binding.
    switchNoWifiDownView.setOnClickListener(null);
    ((CompoundButton) switchNoWifiDownView).setOnCheckedChangeListener(null);
    switchNoWifiDownView = null;
    ((CompoundButton) switchPushView).setOnCheckedChangeListener(null);
    switchPushView = null;
    ((CompoundButton) switchJumpStartView).setOnCheckedChangeListener(null);
    switchJumpStartView = null;
    // Each view is dropped after its listener is removed, so no view keeps this binding or the
    // activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;
    rlUpdateView.setOnClickListener(null);
    rlUpdateView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
  }
}
