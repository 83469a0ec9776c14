/*
 * Wires a VideoHolder's row views to its fields and click handlers, and later undoes that wiring.
 * The constructor looks up each view by id in source, assigns it to the holder, attaches click
 * listeners to the check mark and the button, and attaches click and long-click listeners to the
 * row layout. It keeps those three views so unbind can detach their listeners. unbind may run only
 * once per binding.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;

public class DownloadingVideoActivity$VideoHolder_ViewBinding implements Unbinder {
  private DownloadingVideoActivity.VideoHolder target;

  private View viewVideoLoadCheck;

  private View viewVideoLoadBtn;

  private View viewVideoCacheLayout;

  @UiThread
  public DownloadingVideoActivity$VideoHolder_ViewBinding(final DownloadingVideoActivity.VideoHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from source or the view has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.video_load_title, "field 'tv_title'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.video_load_state, "field 'tv_state'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.video_load_data, "field 'tv_size'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.video_load_img, "field 'iv_icon'", ImageView.class);
    // Views that carry listeners are looked up once, cast into the holder field, and also kept in
    // this binding so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.video_load_check, "field 'iv_check' and method 'onClick'");
    target.iv_check = Utils.castView(view, R.id.video_load_check, "field 'iv_check'", ImageView.class);
    viewVideoLoadCheck = view;
    view.setOnClickListener(new VideoHolderClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.video_load_btn, "field 'iv_btn' and method 'onClick'");
    target.iv_btn = Utils.castView(view, R.id.video_load_btn, "field 'iv_btn'", ImageView.class);
    viewVideoLoadBtn = view;
    view.setOnClickListener(new VideoHolderClickListener3(this, target));
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.video_cache_layout, "method 'onClick' and method 'onLongClick'");
    viewVideoCacheLayout = view;
    view.setOnClickListener(new DownloadingVideoClickListener(this, target));
    view.setOnLongClickListener(new VideoHolderLongClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingVideoActivity.VideoHolder target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_state = null;
    target.tv_size = null;
    target.iv_icon = null;
    target.iv_check = null;
    target.iv_btn = null;
    target.progressBar = null;

    // Listeners are removed because each one was built with this binding and the holder. Views
    // without listeners only need their fields cleared.
    viewVideoLoadCheck.setOnClickListener(null);
    viewVideoLoadCheck = null;
    viewVideoLoadBtn.setOnClickListener(null);
    viewVideoLoadBtn = null;
    viewVideoCacheLayout.setOnClickListener(null);
    viewVideoCacheLayout.setOnLongClickListener(null);
    viewVideoCacheLayout = null;
  }
}
