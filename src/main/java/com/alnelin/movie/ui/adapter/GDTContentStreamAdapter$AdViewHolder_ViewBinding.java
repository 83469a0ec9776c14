/*
 * Looks up the ad row's six views by id and stores them directly in the AdViewHolder's fields, so
 * the holder must belong to a row inflated from a layout with these ids; unbind clears the same
 * six fields.
 */
package com.alnelin.movie.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;
import com.qq.e.ads.nativ.MediaView;

/**
 * Binds an ad row of the content stream.
 */
public class GDTContentStreamAdapter$AdViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null after unbind, which is how a second unbind is detected.
   */
  private GDTContentStreamAdapter.AdViewHolder target;

  @UiThread
  public GDTContentStreamAdapter$AdViewHolder_ViewBinding(final GDTContentStreamAdapter.AdViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws; the quoted field name appears in the
    // message.
    target.mDescText = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'mDescText'", TextView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitleText'", TextView.class);
    target.mPosterImg = Utils.findRequiredViewAsType(source, R.id.img_poster, "field 'mPosterImg'", ImageView.class);
    target.mPlayBtn = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'mPlayBtn'", Button.class);
    // gdt_media_view must be the GDT SDK's MediaView in the row layout, or this lookup throws.
    target.mMediaView = Utils.findRequiredViewAsType(source, R.id.gdt_media_view, "field 'mMediaView'", MediaView.class);
    target.mAdLatout = Utils.findRequiredViewAsType(source, R.id.ad_info, "field 'mAdLatout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, so the binder drops its reference before the holder's fields are
    // cleared.
    GDTContentStreamAdapter.AdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescText = null;
    target.mTitleText = null;
    target.mPosterImg = null;
    target.mPlayBtn = null;
    target.mMediaView = null;
    target.mAdLatout = null;
  }
}
