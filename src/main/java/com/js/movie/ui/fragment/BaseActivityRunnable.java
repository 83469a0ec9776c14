/*
 * Runnable that calls dismissLoading on the held activity after casting it to BaseActivity, so any
 * other activity type throws ClassCastException when it runs.
 */
package com.js.movie.ui.fragment;

import android.support.v4.app.FragmentActivity;

import com.js.movie.ui.BaseActivity;

class BaseActivityRunnable implements Runnable {
  final FragmentActivity activity;
  final BaseFragment fragment;

  BaseActivityRunnable(BaseFragment basefragment, FragmentActivity fragmentactivity) {
    this.fragment = basefragment;
    this.activity = fragmentactivity;
  }

  @Override
  public void run() {
    ((BaseActivity)activity).dismissLoading();
  }
}
