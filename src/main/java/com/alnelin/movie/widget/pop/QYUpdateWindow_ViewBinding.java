/*
 * Copies the update window's views from an inflated layout into the window's fields and attaches
 * click listeners to the close button, the commit button and the progress bar. The constructor
 * looks up each view by id and fails with the given description when a view is missing or of the
 * wrong type. It also remembers the three clickable views. unbind may run once, afterwards: it
 * nulls the window's fields and detaches the listeners so the views stop calling into the window.
 */
package com.alnelin.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;
import com.alnelin.movie.widget.FlikerProgressBar;

public class QYUpdateWindow_ViewBinding implements Unbinder {
  private QYUpdateWindow target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View closeView;
  private View commitView;
  private View progressView;

  @UiThread
  public QYUpdateWindow_ViewBinding(final QYUpdateWindow target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing id reports either
    // use.
    view = Utils.findRequiredView(source, R.id.pop_update_notification_btn_close, "field 'mBtnClose' and method 'closeUpdateNotification'");
    target.mBtnClose = Utils.castView(view, R.id.pop_update_notification_btn_close, "field 'mBtnClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new QYUpdateCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.pop_update_notification_btn_commit, "field 'mBtnCommit' and method 'commitUpdateNotification'");
    target.mBtnCommit = Utils.castView(view, R.id.pop_update_notification_btn_commit, "field 'mBtnCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new QYUpdateCommitClickListener(this, target));
    target.mContent = Utils.findRequiredViewAsType(source, R.id.pop_update_notification_content, "field 'mContent'", TextView.class);
    target.mTvAppSize = Utils.findRequiredViewAsType(source, R.id.tv_app_size, "field 'mTvAppSize'", TextView.class);
    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
    // The progress bar also acts as a button, and a click on it goes through
    // QYUpdateInstallClickListener.
    view = Utils.findRequiredView(source, R.id.progress_bar_update, "field 'mUpdateProgress' and method 'installApk'");
    target.mUpdateProgress = Utils.castView(view, R.id.progress_bar_update, "field 'mUpdateProgress'", FlikerProgressBar.class);
    progressView = view;
    view.setOnClickListener(new QYUpdateInstallClickListener(this, target));
    target.sv_update = Utils.findRequiredViewAsType(source, R.id.sv_update, "field 'sv_update'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QYUpdateWindow target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnClose = null;
    target.mBtnCommit = null;
    target.mContent = null;
    target.mTvAppSize = null;
    target.mTvAppVersion = null;
    target.mUpdateProgress = null;
    target.sv_update = null;

    // Removing each listener releases the listener object, which holds this binding and the
    // window.
    closeView.setOnClickListener(null);
    closeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    progressView.setOnClickListener(null);
    progressView = null;
  }
}
