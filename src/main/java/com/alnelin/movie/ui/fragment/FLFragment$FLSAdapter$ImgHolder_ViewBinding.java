/*
 * Fills the feed row's source, count, picture, play icon, picture layout and title, and gives the
 * picture layout and the title each their own listener, ImgPlayClickListener and
 * ImgPlayClickListener2. Both views are fields and click targets at once, so each is looked up
 * once and then cast. unbind nulls the six fields and detaches both listeners.
 */
package com.alnelin.movie.ui.fragment;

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
 * Binds a feed row; its picture and its title both go to playVideo.
 */
public class FLFragment$FLSAdapter$ImgHolder_ViewBinding implements Unbinder {
  private FLFragment.FLSAdapter.ImgHolder target;
  /**
   * One field per click target, so unbind can detach each listener.
   */
  private View viewFgHomeItemLmgLyt;
  private View viewFgHomeItemTitle;

  @UiThread
  public FLFragment$FLSAdapter$ImgHolder_ViewBinding(final FLFragment.FLSAdapter.ImgHolder target, View source) {
    this.target = target;

    View view;
    target.mFrom = Utils.findRequiredViewAsType(source, R.id.fg_home_item_from, "field 'mFrom'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.fg_home_item_num, "field 'mNum'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.fg_home_item_img, "field 'mImage'", ImageView.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mPlay'", ImageView.class);
    // The layout must be a RelativeLayout and the title a TextView, or castView throws naming the
    // field.
    view = Utils.findRequiredView(source, R.id.fg_home_item_lmg_lyt, "field 'mImageLayout' and method 'playVideo'");
    target.mImageLayout = Utils.castView(view, R.id.fg_home_item_lmg_lyt, "field 'mImageLayout'", RelativeLayout.class);
    viewFgHomeItemLmgLyt = view;
    view.setOnClickListener(new ImgPlayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fg_home_item_title, "field 'mTitle' and method 'playVideo'");
    target.mTitle = Utils.castView(view, R.id.fg_home_item_title, "field 'mTitle'", TextView.class);
    viewFgHomeItemTitle = view;
    view.setOnClickListener(new ImgPlayClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FLFragment.FLSAdapter.ImgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws before touching either view.
    this.target = null;

    target.mFrom = null;
    target.mNum = null;
    target.mImage = null;
    target.mPlay = null;
    target.mImageLayout = null;
    target.mTitle = null;

    // Detached because each listener holds this binder and the holder.
    viewFgHomeItemLmgLyt.setOnClickListener(null);
    viewFgHomeItemLmgLyt = null;
    viewFgHomeItemTitle.setOnClickListener(null);
    viewFgHomeItemTitle = null;
  }
}
