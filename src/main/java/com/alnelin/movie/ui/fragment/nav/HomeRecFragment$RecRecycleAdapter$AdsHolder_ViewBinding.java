/*
 * Gives an AdsHolder its title and image views and routes taps on the image to a listener built
 * from this binding and the holder. unbind clears both fields, detaches that listener and may run
 * only once.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;

/**
 * Binds the ad image, whose tap goes to AdsHolder.OnClick, and the ad title.
 */
public class HomeRecFragment$RecRecycleAdapter$AdsHolder_ViewBinding implements Unbinder {
  private HomeRecFragment.RecRecycleAdapter.AdsHolder target;
  /**
   * Kept so unbind can reach the image that received the listener.
   */
  private View viewIvAdBig;

  @UiThread
  public HomeRecFragment$RecRecycleAdapter$AdsHolder_ViewBinding(final HomeRecFragment.RecRecycleAdapter.AdsHolder target, View source) {
    this.target = target;

    View view;
    target.tv_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tv_ad_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ad_big, "field 'iv_ad_big' and method 'OnClick'");
    target.iv_ad_big = Utils.castView(view, R.id.iv_ad_big, "field 'iv_ad_big'", ImageView.class);
    viewIvAdBig = view;
    view.setOnClickListener(new AdsHolderClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecFragment.RecRecycleAdapter.AdsHolder target = this.target;
    // Throws on a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ad_title = null;
    target.iv_ad_big = null;

    // Without this, the image would keep the listener, and through it the holder, alive.
    viewIvAdBig.setOnClickListener(null);
    viewIvAdBig = null;
  }
}
