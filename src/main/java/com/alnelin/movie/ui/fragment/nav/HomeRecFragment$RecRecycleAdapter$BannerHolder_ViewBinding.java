/*
 * Fills a BannerHolder's pager, title and badge fields from source by id, with no click listeners.
 * unbind nulls those fields again and may run only once.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;

/**
 * Binds the banner pager, its title and the ad badge.
 */
public class HomeRecFragment$RecRecycleAdapter$BannerHolder_ViewBinding implements Unbinder {
  private HomeRecFragment.RecRecycleAdapter.BannerHolder target;

  @UiThread
  public HomeRecFragment$RecRecycleAdapter$BannerHolder_ViewBinding(final HomeRecFragment.RecRecycleAdapter.BannerHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class, so a layout
    // lacking any of these fails at bind time.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.rec_banner_pager, "field 'mPager'", ViewPager.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.rec_banner_title, "field 'mTitle'", TextView.class);
    target.iv_ad_tag = Utils.findRequiredViewAsType(source, R.id.iv_ad_tag, "field 'iv_ad_tag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecFragment.RecRecycleAdapter.BannerHolder target = this.target;
    // target is nulled next, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTitle = null;
    target.iv_ad_tag = null;
  }
}
