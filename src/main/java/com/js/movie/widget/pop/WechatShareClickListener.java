/*
 * Debounced handler for the WeChat share icon; it calls the shared shareOnClick, which picks the
 * share target from the clicked view's id.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WechatShareClickListener extends DebouncingOnClickListener {
  final SharePopupWindow_ViewBinding binding;
  final SharePopupWindow window;

  WechatShareClickListener(SharePopupWindow_ViewBinding binding, SharePopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override public void doClick(View view) {
    window.shareOnClick(view);
  }
}
