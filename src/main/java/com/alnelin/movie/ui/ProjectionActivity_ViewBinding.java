/*
 * Wires ProjectionActivity to its layout. Four views are stored in both an activity field and a
 * listener field, three are listener-only, and three are field-only. Click handlers forward to
 * onViewClicked, except the ad image, which goes to clickAd. unbind nulls the fields, detaches
 * every listener it attached, and refuses to run twice.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelin.R;

public class ProjectionActivity_ViewBinding implements Unbinder {
  private ProjectionActivity target;

  private View deviceNameView;

  private View videoStartView;

  private View adImageView;

  private View deviceCloseView;

  private View returnView;

  private View videoNextView;

  private View closeIconView;

  @UiThread
  public ProjectionActivity_ViewBinding(final ProjectionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the click handler. castView then checks that the found
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_device_name, "field 'mTvDeviceName' and method 'onViewClicked'");
    target.mTvDeviceName = Utils.castView(view, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    deviceNameView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // click's handling has been released. This keeps a fast double tap from running onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_start, "field 'mIvVideoStart' and method 'onViewClicked'");
    target.mIvVideoStart = Utils.castView(view, R.id.iv_video_start, "field 'mIvVideoStart'", ImageView.class);
    videoStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the other clickable views, this one calls clickAd, which reads the ad stored in the
    // view's tag.
    view = Utils.findRequiredView(source, R.id.ads_pause_img_view, "field 'mAdImg' and method 'clickAd'");
    target.mAdImg = Utils.castView(view, R.id.ads_pause_img_view, "field 'mAdImg'", ImageView.class);
    adImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAd(v);
      }
    });
    target.mRvDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'mRvDeviceList'", RecyclerView.class);
    target.mRlDeviceLayout = Utils.findRequiredViewAsType(source, R.id.rl_device_layout, "field 'mRlDeviceLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_device_close, "field 'mLlDeviceClose' and method 'onViewClicked'");
    target.mLlDeviceClose = Utils.castView(view, R.id.ll_device_close, "field 'mLlDeviceClose'", LinearLayout.class);
    deviceCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Return, next and close have no activity field. Their views are kept only so unbind can clear
    // their listeners.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_next, "method 'onViewClicked'");
    videoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_icon, "method 'onViewClicked'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectionActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDeviceName = null;
    target.mIvVideoStart = null;
    target.mAdImg = null;
    target.mRvDeviceList = null;
    target.mRlDeviceLayout = null;
    target.mLlDeviceClose = null;

    // Every listener attached in the constructor is removed here through its saved view.
    deviceNameView.setOnClickListener(null);
    deviceNameView = null;
    videoStartView.setOnClickListener(null);
    videoStartView = null;
    adImageView.setOnClickListener(null);
    adImageView = null;
    deviceCloseView.setOnClickListener(null);
    deviceCloseView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    videoNextView.setOnClickListener(null);
    videoNextView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
