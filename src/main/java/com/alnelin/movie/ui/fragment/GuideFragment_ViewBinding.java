/*
 * Binds GuideFragment's image and jump-button fields by id and passes jump-button clicks to its
 * OnClick through a DebouncingOnClickListener, which ignores rapid repeated clicks. unbind clears
 * both fields, removes the click listener and drops the fragment reference, so calling it twice
 * throws IllegalStateException.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelin.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  private View jumpButtonView;

  @UiThread
  public GuideFragment_ViewBinding(final GuideFragment target, View source) {
    this.target = target;

    View view;
    target.mImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mImg'", ImageView.class);
    // The button view is kept in jumpButtonView because unbind needs it after the fragment's mJump
    // field has been cleared.
    view = Utils.findRequiredView(source, R.id.iv_jump_btn, "field 'mJump' and method 'OnClick'");
    target.mJump = Utils.castView(view, R.id.iv_jump_btn, "field 'mJump'", ImageView.class);
    jumpButtonView = view;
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
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mJump = null;

    jumpButtonView.setOnClickListener(null);
    jumpButtonView = null;
  }
}
