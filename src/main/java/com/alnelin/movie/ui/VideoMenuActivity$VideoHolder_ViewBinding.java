/*
 * Finds the views of one watch-list row, stores them in the holder's fields and installs click
 * listeners on the check box and on the row container. Those two views are kept so that unbind can
 * detach the listeners again. The constructor must run before the holder is used. unbind may run
 * only once, because a second call finds target already null and throws.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

/**
 * Connects the holder's fields and click handlers to the item layout. The check box and the row
 * both go to onClick; the row's long press goes to onLongClick.
 */
public class VideoMenuActivity$VideoHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as cleared.
   */
  private VideoMenuActivity.VideoHolder target;

  private View checkView;

  private View cacheLayoutView;

  @UiThread
  public VideoMenuActivity$VideoHolder_ViewBinding(final VideoMenuActivity.VideoHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing from the item layout, so
    // a renamed id fails when the row is created rather than at first use.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.video_load_img, "field 'iv_icon'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.video_load_title, "field 'tv_title'", TextView.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.video_load_state, "field 'tv_sub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_load_check, "field 'iv_check' and method 'onClick'");
    // castView throws if the view found at this id is not an ImageView.
    target.iv_check = Utils.castView(view, R.id.video_load_check, "field 'iv_check'", ImageView.class);
    checkView = view;
    view.setOnClickListener(new VideoHolderClickListener2(this, target));
    // The row container gets no holder field; it is kept only so that its two listeners can be
    // removed.
    view = Utils.findRequiredView(source, R.id.video_cache_layout, "method 'onClick' and method 'onLongClick'");
    cacheLayoutView = view;
    view.setOnClickListener(new VideoHolderAltClickListener(this, target));
    view.setOnLongClickListener(new VideoHolderLongClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMenuActivity.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_title = null;
    target.tv_sub = null;
    target.iv_check = null;

    checkView.setOnClickListener(null);
    checkView = null;
    cacheLayoutView.setOnClickListener(null);
    cacheLayoutView.setOnLongClickListener(null);
    cacheLayoutView = null;
  }
}
