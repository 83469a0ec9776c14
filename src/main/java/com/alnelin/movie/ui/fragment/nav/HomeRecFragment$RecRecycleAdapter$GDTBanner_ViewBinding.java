/*
 * Fills five fields of a GDTBanner from source and attaches one listener, to native_outer_view,
 * the only view this binding keeps itself. unbind nulls the five fields, detaches that listener
 * and throws if called again.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;

/**
 * Binds the native ad row; a tap on its container goes to clickItem.
 */
public class HomeRecFragment$RecRecycleAdapter$GDTBanner_ViewBinding implements Unbinder {
  private HomeRecFragment.RecRecycleAdapter.GDTBanner target;
  /**
   * Only the clickable container is held here; the four image and text views are reached through
   * the holder's fields.
   */
  private View viewNativeOuterView;

  @UiThread
  public HomeRecFragment$RecRecycleAdapter$GDTBanner_ViewBinding(final HomeRecFragment.RecRecycleAdapter.GDTBanner target, View source) {
    this.target = target;

    View view;
    target.iv_ad_big = Utils.findRequiredViewAsType(source, R.id.iv_ad_big, "field 'iv_ad_big'", ImageView.class);
    target.iv_ad_360_pic = Utils.findRequiredViewAsType(source, R.id.iv_ad_360_pic, "field 'iv_ad_360_pic'", ImageView.class);
    target.iv_ad_tag = Utils.findRequiredViewAsType(source, R.id.iv_ad_tag, "field 'iv_ad_tag'", ImageView.class);
    target.tv_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tv_ad_title'", TextView.class);
    // The same view object is stored as native_outer_view, checked as a FrameLayout by castView,
    // and given the listener. A layout where this id is not a FrameLayout throws here.
    view = Utils.findRequiredView(source, R.id.native_outer_view, "field 'native_outer_view' and method 'clickItem'");
    target.native_outer_view = Utils.castView(view, R.id.native_outer_view, "field 'native_outer_view'", FrameLayout.class);
    viewNativeOuterView = view;
    view.setOnClickListener(new RecBannerClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecFragment.RecRecycleAdapter.GDTBanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ad_big = null;
    target.iv_ad_360_pic = null;
    target.iv_ad_tag = null;
    target.tv_ad_title = null;
    target.native_outer_view = null;

    // Runs after the holder's fields are nulled; the view is still reachable through this
    // binding's own field.
    viewNativeOuterView.setOnClickListener(null);
    viewNativeOuterView = null;
  }
}
