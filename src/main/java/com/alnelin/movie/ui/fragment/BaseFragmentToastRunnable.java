/*
 * Runnable that shows the host activity's loading indicator with the stored message; no toast is
 * made, and the activity must be a BaseActivity or the cast fails.
 */
package com.alnelin.movie.ui.fragment;

import android.support.v4.app.FragmentActivity;

import com.alnelin.movie.ui.BaseActivity;

class BaseFragmentToastRunnable implements Runnable {
    final BaseFragment fragment;
    final FragmentActivity activity;
    final String message;
    BaseFragmentToastRunnable(BaseFragment baseFragment, FragmentActivity activity, String message) {
        fragment = baseFragment;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ((BaseActivity) activity).showLoading(message);
    }
}
