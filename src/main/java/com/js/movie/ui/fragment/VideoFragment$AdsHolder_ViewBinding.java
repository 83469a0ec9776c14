/*
 * Connects VideoFragment.AdsHolder to its row view. The constructor finds the ad image and its
 * YJPercentRelativeLayout, stores both in the holder and attaches a click listener to the image.
 * unbind nulls those fields and removes the listener. unbind works once after construction.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;
import com.js.movie.widget.YJPercentRelativeLayout;

public class VideoFragment$AdsHolder_ViewBinding implements Unbinder {
  private VideoFragment.AdsHolder target;

  /**
   * Kept so unbind can remove the image's listener even after target.mAdsView has been nulled.
   */
  private View adsClickView;

  @UiThread
  public VideoFragment$AdsHolder_ViewBinding(final VideoFragment.AdsHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rec_item_ads_view, "field 'mAdsView' and method 'OnClick'");
    target.mAdsView = Utils.castView(view, R.id.rec_item_ads_view, "field 'mAdsView'", ImageView.class);
    adsClickView = view;
    view.setOnClickListener(new VideoAdsHolderClickListener(this,target));
    target.percentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rec_ads_layout, "field 'percentRelativeLayout'", YJPercentRelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    VideoFragment.AdsHolder target = this.target;
    // Because target is cleared on the first call, any second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdsView = null;
    target.percentRelativeLayout = null;

    adsClickView.setOnClickListener(null);
    adsClickView = null;
  }
}
