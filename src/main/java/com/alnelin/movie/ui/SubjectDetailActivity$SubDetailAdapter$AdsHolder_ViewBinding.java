/*
 * Connects a topic ad row's views to its holder. The constructor looks up the required ad image,
 * stores it in the holder's mAdsView, and routes its taps through a listener built from this
 * binding and the holder. unbind later clears that field and the listener.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;

/**
 * Binds the topic ad row's image; its tap goes to AdsHolder.OnClick.
 */
public class SubjectDetailActivity$SubDetailAdapter$AdsHolder_ViewBinding implements Unbinder {
  private SubjectDetailActivity.SubDetailAdapter.AdsHolder target;
  private View viewRecItemAdsView;

  @UiThread
  public SubjectDetailActivity$SubDetailAdapter$AdsHolder_ViewBinding(final SubjectDetailActivity.SubDetailAdapter.AdsHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rec_item_ads_view, "field 'mAdsView' and method 'OnClick'");
    target.mAdsView = Utils.castView(view, R.id.rec_item_ads_view, "field 'mAdsView'", ImageView.class);
    viewRecItemAdsView = view;
    view.setOnClickListener(new AdsHolderClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailActivity.SubDetailAdapter.AdsHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdsView = null;

    // The listener is removed before the view reference is dropped.
    viewRecItemAdsView.setOnClickListener(null);
    viewRecItemAdsView = null;
  }
}
