/*
 * Binds one VideoHolder's views from its row view and attaches the row's listeners, each holding
 * this binding and the holder. The check box and the row layout are kept here so unbind can detach
 * them. unbind clears the holder's fields and throws if called twice.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

/**
 * Binds one offline cache row: its views, the row and its check box (onClick) and the row's long
 * press (onLongClick).
 */
public class OfflineCacheActivity$VideoHolder_ViewBinding implements Unbinder {
  private OfflineCacheActivity.VideoHolder target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View layoutView;

  private View checkView;

  @UiThread
  public OfflineCacheActivity$VideoHolder_ViewBinding(OfflineCacheActivity.VideoHolder target, View source) {
    this.target = target;

    View view;
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.video_load_img, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.video_load_title, "field 'mTitle'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.video_load_data, "field 'mCount'", TextView.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mBar'", ProgressBar.class);
    // The check box is both the mCheck field and a click target, with a listener class separate
    // from the row's.
    view = Utils.findRequiredView(source, R.id.video_load_check, "field 'mCheck' and method 'onClick'");
    target.mCheck = Utils.castView(view, R.id.video_load_check, "field 'mCheck'", ImageView.class);
    checkView = view;
    view.setOnClickListener(new VideoHolderClickListenerAlt(this, target));
    // The row layout is not a field. It carries both a click and a long-click listener, and unbind
    // removes both.
    view = Utils.findRequiredView(source, R.id.video_cache_layout, "method 'onClick' and method 'onLongClick'");
    layoutView = view;
    view.setOnClickListener(new VideoHolderClickListener(this, target));
    view.setOnLongClickListener(new VideoHolderLongClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineCacheActivity.VideoHolder target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mCount = null;
    target.mBar = null;
    target.mCheck = null;

    checkView.setOnClickListener(null);
    checkView = null;
    layoutView.setOnClickListener(null);
    layoutView.setOnLongClickListener(null);
    layoutView = null;
  }
}
