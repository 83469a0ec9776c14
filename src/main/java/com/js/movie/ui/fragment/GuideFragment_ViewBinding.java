/*
 * Binds GuideFragment's background image and jump button by id and sends jump-button clicks to
 * OnClick through a debouncing listener. unbind nulls both fields and the listener, and throws if
 * the bindings were already cleared.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.js.movie.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  /**
   * Held so unbind can remove the click listener set on this view.
   */
  private View view2131296637;

  @UiThread
  public GuideFragment_ViewBinding(final GuideFragment target, View source) {
    this.target = target;

    View view;
    target.mImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_jump_btn, "field 'mJump' and method 'OnClick'");
    target.mJump = Utils.castView(view, R.id.iv_jump_btn, "field 'mJump'", ImageView.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mJump = null;

    // Detaching the listener stops later clicks from reaching a fragment whose views have been
    // released.
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
  }
}
