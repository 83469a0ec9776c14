/*
 * Ignores the tapped view and calls the window's handler with no arguments; the debouncing base
 * drops quick repeat taps, and the binding field is never read.
 */
package com.alnelin.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced skip click. It closes the share popup through JumpOnClick.
 */
class ShareJumpClickListener extends DebouncingOnClickListener {
  final SharePopupWindow_ViewBinding binding;
  final SharePopupWindow window;

  ShareJumpClickListener(SharePopupWindow_ViewBinding binding, SharePopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.JumpOnClick();
  }
}
