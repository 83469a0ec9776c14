/*
 * Calls showLoading with the stored message on the held activity after casting it to BaseActivity,
 * so any other activity type throws ClassCastException when it runs.
 */
package com.js.movie.ui.fragment;

import android.support.v4.app.FragmentActivity;

import com.js.movie.ui.BaseActivity;

class ShowMessageRunnable implements Runnable {
  final FragmentActivity activity;
  final String message;
  final BaseFragment fragment;

  ShowMessageRunnable(BaseFragment basefragment, FragmentActivity fragmentactivity, String s) {
    this.fragment = basefragment;
    this.activity = fragmentactivity;
    this.message = s;
  }

  @Override
  public void run() {
    ((BaseActivity)activity).showLoading(message);
  }
}
