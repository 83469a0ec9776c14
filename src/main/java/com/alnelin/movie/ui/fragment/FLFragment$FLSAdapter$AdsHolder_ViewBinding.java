/*
 * Stores the ad row's title, description and picture in AdsHolder and sends taps on the picture
 * through AdsHolderClickListener; unbind clears the three fields and removes that listener.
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
 * Binds a feed ad row; its picture goes to AdsHolder.OnClick.
 */
public class FLFragment$FLSAdapter$AdsHolder_ViewBinding implements Unbinder {
  private FLFragment.FLSAdapter.AdsHolder target;
  /**
   * Kept only so unbind can remove the click listener from the picture.
   */
  private View viewIvAdBig;

  @UiThread
  public FLFragment$FLSAdapter$AdsHolder_ViewBinding(final FLFragment.FLSAdapter.AdsHolder target, View source) {
    this.target = target;

    View view;
    target.tv_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tv_ad_title'", TextView.class);
    target.tv_ad_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_ad_des'", TextView.class);
    // One lookup serves as both field and click target; castView then checks that it is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_ad_big, "field 'iv_ad_big' and method 'OnClick'");
    target.iv_ad_big = Utils.castView(view, R.id.iv_ad_big, "field 'iv_ad_big'", ImageView.class);
    viewIvAdBig = view;
    view.setOnClickListener(new AdsHolderClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FLFragment.FLSAdapter.AdsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ad_title = null;
    target.tv_ad_des = null;
    target.iv_ad_big = null;

    // Detached because the listener holds this binder and the holder.
    viewIvAdBig.setOnClickListener(null);
    viewIvAdBig = null;
  }
}
