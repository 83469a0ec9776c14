/*
 * Binds an AdsHolder to its row view. The constructor looks up the ad image and the percent layout
 * by id, stores them in the holder's fields and sets a click listener on the image. unbind later
 * undoes all of that. The image view is also kept in adsView, so unbind can still detach its
 * listener after the holder fields are cleared.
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

public class SubjectFragment$AdsHolder_ViewBinding implements Unbinder {
  private SubjectFragment.AdsHolder target;

  private View adsView;

  @UiThread
  public SubjectFragment$AdsHolder_ViewBinding(final SubjectFragment.AdsHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rec_item_ads_view, "field 'mAdsView' and method 'OnClick'");
    target.mAdsView = Utils.castView(view, R.id.rec_item_ads_view, "field 'mAdsView'", ImageView.class);
    adsView = view;
    view.setOnClickListener(new SubjectAdsClickListener(this, target));
    target.percentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rec_ads_layout, "field 'percentRelativeLayout'", YJPercentRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFragment.AdsHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdsView = null;
    target.percentRelativeLayout = null;

    adsView.setOnClickListener(null);
    adsView = null;
  }
}
