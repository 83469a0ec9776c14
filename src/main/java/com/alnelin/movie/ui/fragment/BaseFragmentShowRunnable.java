/*
 * Runnable that hides the host activity's loading indicator; the activity passed in must be a
 * BaseActivity or the cast in run throws ClassCastException.
 */
package com.alnelin.movie.ui.fragment;

import android.support.v4.app.FragmentActivity;

import com.alnelin.movie.ui.BaseActivity;

class BaseFragmentShowRunnable implements Runnable {
    final BaseFragment fragment;
    final FragmentActivity activity;

    BaseFragmentShowRunnable(BaseFragment baseFragment, FragmentActivity activity) {
        fragment = baseFragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        ((BaseActivity) activity).hideLoading();
    }
}
