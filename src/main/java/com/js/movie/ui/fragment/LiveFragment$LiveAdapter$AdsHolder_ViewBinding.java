/*
 * Binds an AdsHolder row to its layout. The constructor looks up the ad title, big image and tag
 * image by id and stores them in the holder's fields. It also sends debounced clicks on the outer
 * ad container to the holder's OnClick. unbind undoes both steps and can succeed only once,
 * because it clears target first.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.js.movie.R;

public class LiveFragment$LiveAdapter$AdsHolder_ViewBinding implements Unbinder {
  private LiveFragment.LiveAdapter.AdsHolder target;

  private View viewNativeOuter;

  @UiThread
  public LiveFragment$LiveAdapter$AdsHolder_ViewBinding(
      final LiveFragment.LiveAdapter.AdsHolder target, View source) {
    this.target = target;

    View view;
    target.tv_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tv_ad_title'", TextView.class);
    target.iv_ad_big = Utils.findRequiredViewAsType(source, R.id.iv_ad_big, "field 'iv_ad_big'", ImageView.class);
    target.iv_ad_tag = Utils.findRequiredViewAsType(source, R.id.iv_ad_tag, "field 'iv_ad_tag'", ImageView.class);
    // The container is kept in viewNativeOuter only so that unbind can remove its click listener
    // later.
    view = Utils.findRequiredView(source, R.id.native_outer_view, "method 'OnClick'");
    viewNativeOuter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment.LiveAdapter.AdsHolder target = this.target;
    // A second call finds target already null and throws rather than clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ad_title = null;
    target.iv_ad_big = null;
    target.iv_ad_tag = null;

    viewNativeOuter.setOnClickListener(null);
    viewNativeOuter = null;
  }
}
