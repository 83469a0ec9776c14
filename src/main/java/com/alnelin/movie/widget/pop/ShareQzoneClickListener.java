/*
 * Forwards a debounced click on the Qzone icon to SharePopupWindow.shareOnClick, which shares to
 * SHARE_MEDIA.QZONE based on the view id and then dismisses.
 */
package com.alnelin.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareQzoneClickListener extends DebouncingOnClickListener {
  final SharePopupWindow_ViewBinding binding;
  final SharePopupWindow window;

  ShareQzoneClickListener(SharePopupWindow_ViewBinding binding, SharePopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.shareOnClick(view);
  }
}
