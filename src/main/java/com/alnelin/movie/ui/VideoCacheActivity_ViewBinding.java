/*
 * Connects VideoCacheActivity to its layout: the grid and three text views are looked up by id and
 * stored on the activity. Four clickable views each get a listener object that holds this binding
 * and the activity. The clickable views are kept in fields so that unbind can detach their
 * listeners after clearing the activity's references; a second unbind throws.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

public class VideoCacheActivity_ViewBinding implements Unbinder {
  private VideoCacheActivity target;

  private View viewDownBtn;

  private View viewBack;

  private View viewPhone;

  private View viewSd;

  @UiThread
  public VideoCacheActivity_ViewBinding(VideoCacheActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.video_cache_recycle, "field 'recyclerView'", RecyclerView.class);
    // The download button is both a field and a click target, so one lookup serves both; castView
    // fails if the view is not a TextView.
    View view = Utils.findRequiredView(source, R.id.video_cache_down_btn, "field 'mDownBtn' and method 'click'");
    target.mDownBtn = Utils.castView(view, R.id.video_cache_down_btn, "field 'mDownBtn'", TextView.class);
    viewDownBtn = view;
    view.setOnClickListener(new VideoCacheClickListener(this, target));
    target.mSdText = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'mSdText'", TextView.class);
    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new VideoCacheClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'click'");
    viewPhone = view;
    view.setOnClickListener(new VideoCacheClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.ll_sd, "method 'click'");
    viewSd = view;
    view.setOnClickListener(new VideoCacheClickListener3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCacheActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mDownBtn = null;
    target.mSdText = null;
    target.mPhoneText = null;

    // Listeners are removed before the view references are dropped, so the views stop holding
    // objects that reference the activity.
    viewDownBtn.setOnClickListener(null);
    viewDownBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewSd.setOnClickListener(null);
    viewSd = null;
  }
}
