/*
 * Connects VideoFragment.VideoViewHolder to its row view. The constructor fills the holder's
 * title, count, source, cover, mBook and refresh-banner fields, and installs click listeners on
 * the video area and the refresh text. unbind nulls every field and removes both listeners. The
 * two clicked views are also kept in fields of their own, because unbind clears the holder's
 * references before it detaches the listeners. A second unbind throws.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;

public class VideoFragment$VideoViewHolder_ViewBinding implements Unbinder {
  private VideoFragment.VideoViewHolder target;

  /**
   * Held so unbind can detach the video-area listener after target.rlVideo is nulled.
   */
  private View rlVideoClickView;

  private View refreshToastClickView;

  @UiThread
  public VideoFragment$VideoViewHolder_ViewBinding(final VideoFragment.VideoViewHolder target, View source) {
    this.target = target;

    View view;
    // The video area is both a field and a click target. findRequiredView throws if the id is
    // missing from the row layout.
    view = Utils.findRequiredView(source, R.id.fg_home_item_lmg_lyt, "field 'rlVideo' and method 'playVideo'");
    target.rlVideo = Utils.castView(view, R.id.fg_home_item_lmg_lyt, "field 'rlVideo'", RelativeLayout.class);
    rlVideoClickView = view;
    view.setOnClickListener(new VideoViewHolderClickListener(this,target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fg_home_item_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.fg_home_item_num, "field 'tvNum'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.fg_home_item_from, "field 'tvFrom'", TextView.class);
    target.iVImg = Utils.findRequiredViewAsType(source, R.id.fg_home_item_img, "field 'iVImg'", ImageView.class);
    target.mBook = Utils.findRequiredViewAsType(source, R.id.channel_item_commit_view, "field 'mBook'", ImageView.class);
    // The refresh text gets VideoViewHolderPlayListener while the video area gets
    // VideoViewHolderClickListener. The lookup message names playVideo as the handler for both.
    view = Utils.findRequiredView(source, R.id.refresh_toast, "field 'mRefreshToast' and method 'playVideo'");
    target.mRefreshToast = Utils.castView(view, R.id.refresh_toast, "field 'mRefreshToast'", TextView.class);
    refreshToastClickView = view;
    view.setOnClickListener(new VideoViewHolderPlayListener(this,target));
    target.mToastlayout = Utils.findRequiredViewAsType(source, R.id.refresh_toast_layout, "field 'mToastlayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    VideoFragment.VideoViewHolder target = this.target;
    // Clearing target first makes any later unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlVideo = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.tvFrom = null;
    target.iVImg = null;
    target.mBook = null;
    target.mRefreshToast = null;
    target.mToastlayout = null;

    rlVideoClickView.setOnClickListener(null);
    rlVideoClickView = null;
    refreshToastClickView.setOnClickListener(null);
    refreshToastClickView = null;
  }
}
