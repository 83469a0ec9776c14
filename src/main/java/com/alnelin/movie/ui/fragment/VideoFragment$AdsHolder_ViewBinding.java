/*
 * Wires an ad row's views into VideoFragment.AdsHolder. The constructor finds the ad image and the
 * percent layout in the row, stores them on the holder and gives the image a click listener;
 * unbind clears those fields and the listener. unbind works once: a second call finds target
 * already null and throws.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;
import com.alnelin.movie.widget.YJPercentRelativeLayout;

public class VideoFragment$AdsHolder_ViewBinding implements Unbinder {
  private VideoFragment.AdsHolder target;

  private View view2131296834;

  @UiThread
  public VideoFragment$AdsHolder_ViewBinding(final VideoFragment.AdsHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rec_item_ads_view, "field 'mAdsView' and method 'OnClick'");
    target.mAdsView = Utils.castView(view, R.id.rec_item_ads_view, "field 'mAdsView'", ImageView.class);
    // Kept here so unbind can still remove the listener after the holder's field has been nulled.
    view2131296834 = view;
    view.setOnClickListener(new AdsHolderClickListener2(this, target));
    target.percentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rec_ads_layout, "field 'percentRelativeLayout'", YJPercentRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment.AdsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdsView = null;
    target.percentRelativeLayout = null;

    view2131296834.setOnClickListener(null);
    view2131296834 = null;
  }
}
