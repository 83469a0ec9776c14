/*
 * Enables the fragment's swipe-refresh layout only while a gesture moves more vertically than
 * horizontally and the web view is scrolled less than 2000 px. The press point is kept in the
 * fragment's pageState and errorState fields.
 */
package com.js.movie.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class BaiduWebTouchListener implements View.OnTouchListener {
  final BaiduWebFragment fragment;

  BaiduWebTouchListener(BaiduWebFragment baiduwebfragment) {
    this.fragment = baiduwebfragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionevent) {
    int i = (int)motionevent.getX();
    int j = (int)motionevent.getY();
    switch (motionevent.getAction()) {
    case 0: 
      fragment.pageState = (int)motionevent.getX();
      fragment.errorState = (int)motionevent.getY();
      // no break: a press is checked like a move
    case 2: 
      // On a press both deltas are 0, so the test fails and refresh starts disabled until a move.
      int k = i - fragment.pageState;
      int l = j - fragment.errorState;
      if (Math.abs(k) < Math.abs(l) && fragment.mQyWebView.getWebScrollY() < 2000) {
        fragment.mSwipeRefreshLayout.setEnabled(true);
      } else {
        fragment.mSwipeRefreshLayout.setEnabled(false);
      }
      break;
    default:
      break;
    }
    // Returning false leaves the event for the web view to handle.
    return false;
  }
}
