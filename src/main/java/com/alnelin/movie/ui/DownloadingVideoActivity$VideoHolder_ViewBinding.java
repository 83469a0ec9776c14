/*
 * Connects one downloading-video row to a VideoHolder: each row view is assigned to a holder
 * field, and the check image, download button and cache row get listener objects built with this
 * binding and the holder. The constructor must run once before any field is used. unbind()
 * reverses every step and detaches the listeners, and it can run only once.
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

public class DownloadingVideoActivity$VideoHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null in unbind, and that null is how a
   * second unbind call is detected.
   */
  private DownloadingVideoActivity.VideoHolder target;

  /**
   * Only views that get listeners are kept here, so unbind can detach their listeners later.
   */
  private View checkView;

  private View downloadButtonView;

  private View cacheLayoutView;

  @UiThread
  public DownloadingVideoActivity$VideoHolder_ViewBinding(final DownloadingVideoActivity.VideoHolder target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.video_load_title, "field 'tv_title'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.video_load_state, "field 'tv_state'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.video_load_data, "field 'tv_size'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.video_load_img, "field 'iv_icon'", ImageView.class);
    // findRequiredView throws when the id is not in the row layout; the quoted text only names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.video_load_check, "field 'iv_check' and method 'onClick'");
    target.iv_check = Utils.castView(view, R.id.video_load_check, "field 'iv_check'", ImageView.class);
    checkView = view;
    view.setOnClickListener(new VideoHolderClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.video_load_btn, "field 'iv_btn' and method 'onClick'");
    target.iv_btn = Utils.castView(view, R.id.video_load_btn, "field 'iv_btn'", ImageView.class);
    downloadButtonView = view;
    view.setOnClickListener(new VideoHolderClickListener4(this, target));
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The cache row has no holder field; it is looked up only to get both a click listener and a
    // long-click listener.
    view = Utils.findRequiredView(source, R.id.video_cache_layout, "method 'onClick' and method 'onLongClick'");
    cacheLayoutView = view;
    view.setOnClickListener(new DownloadingHolderClick(this, target));
    view.setOnLongClickListener(new HolderLongClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingVideoActivity.VideoHolder target = this.target;
    // Clearing target before anything else makes any later call fail here instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_state = null;
    target.tv_size = null;
    target.iv_icon = null;
    target.iv_check = null;
    target.iv_btn = null;
    target.progressBar = null;

    checkView.setOnClickListener(null);
    checkView = null;
    downloadButtonView.setOnClickListener(null);
    downloadButtonView = null;
    cacheLayoutView.setOnClickListener(null);
    cacheLayoutView.setOnLongClickListener(null);
    cacheLayoutView = null;
  }
}
