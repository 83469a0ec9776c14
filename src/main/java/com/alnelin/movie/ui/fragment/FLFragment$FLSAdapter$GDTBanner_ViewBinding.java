/*
 * Fills the GDT row's picture, title and description, and routes taps on the whole rl_ad_container
 * through GDTBannerClickListener; unbind nulls the three fields and removes the listener.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;

/**
 * Binds a GDT ad row; a tap on the row goes to clickItem.
 */
public class FLFragment$FLSAdapter$GDTBanner_ViewBinding implements Unbinder {
  private FLFragment.FLSAdapter.GDTBanner target;
  /**
   * Kept so unbind can detach the container's listener.
   */
  private View viewRlAdContainer;

  @UiThread
  public FLFragment$FLSAdapter$GDTBanner_ViewBinding(final FLFragment.FLSAdapter.GDTBanner target, View source) {
    this.target = target;

    View view;
    // The picture is only a field here; the click target is the container around it.
    target.iv_ad_big = Utils.findRequiredViewAsType(source, R.id.iv_ad_big, "field 'iv_ad_big'", ImageView.class);
    target.tv_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tv_ad_title'", TextView.class);
    target.tv_ad_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_ad_des'", TextView.class);
    // A missing rl_ad_container throws with the method name in its message.
    view = Utils.findRequiredView(source, R.id.rl_ad_container, "method 'clickItem'");
    viewRlAdContainer = view;
    view.setOnClickListener(new GDTBannerClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FLFragment.FLSAdapter.GDTBanner target = this.target;
    // The first unbind succeeds; any later one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ad_big = null;
    target.tv_ad_title = null;
    target.tv_ad_des = null;

    viewRlAdContainer.setOnClickListener(null);
    viewRlAdContainer = null;
  }
}
