/*
 * Fills a small video row's title, origin, picture and RelativeLayout container by id; unbind
 * nulls all four.
 */
package com.alnelin.movie.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;

/**
 * Binds a small video row of the content stream.
 */
public class GDTContentStreamAdapter$SmallVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind.
   */
  private GDTContentStreamAdapter.SmallVideoViewHolder target;

  @UiThread
  public GDTContentStreamAdapter$SmallVideoViewHolder_ViewBinding(final GDTContentStreamAdapter.SmallVideoViewHolder target, View source) {
    this.target = target;

    // These are the same ids and view classes as the one-picture row's; only the holder type
    // differs.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mOridin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'mOridin'", TextView.class);
    // mPic1 must be an ImageView in the row layout, or the lookup throws with the field name in
    // its message.
    target.mPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'mPic1'", ImageView.class);
    target.mStreamLayout = Utils.findRequiredViewAsType(source, R.id.rl_stream_layout, "field 'mStreamLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDTContentStreamAdapter.SmallVideoViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mOridin = null;
    target.mPic1 = null;
    target.mStreamLayout = null;
  }
}
