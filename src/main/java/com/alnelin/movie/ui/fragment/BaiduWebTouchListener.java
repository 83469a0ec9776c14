/*
 * Touch listener that enables the fragment's swipe-to-refresh only for gestures that move more
 * vertically than horizontally while the web page is scrolled less than 2000 pixels; it never
 * consumes the event.
 */
package com.alnelin.movie.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class BaiduWebTouchListener implements View.OnTouchListener {
    final BaiduWebFragment fragment;
    BaiduWebTouchListener(BaiduWebFragment baiduWebFragment){
        fragment = baiduWebFragment;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // retryCount and maxRetries hold the touch-down x and y here, and every later move
                // is measured from that point.
                fragment.retryCount = (int) event.getX();
                fragment.maxRetries = (int) event.getY();
                // falls through to update the refresh state

            case MotionEvent.ACTION_MOVE:
                // Right after down, dx and dy are both 0, so the test below fails and refresh
                // starts disabled. Example: a down at (100,100) and a move to (110,160) with
                // scroll 0 give dx 10 and dy 60, which enables refresh.
                int dx = x - fragment.retryCount;
                int dy = y - fragment.maxRetries;

                // 判断是否从上往下拉,是的话就刷新
                if (Math.abs(dx) < Math.abs(dy) && fragment.mQyWebView
                        .getWebScrollY() < 2000) {
                    // Absolute values are compared, so an upward drag of the same shape also
                    // enables refresh.
                    fragment.mSwipeRefreshLayout.setEnabled(true);
                } else {
                    fragment.mSwipeRefreshLayout.setEnabled(false);
                }
                break;
        }
        // Returning false leaves the event to the web view.
        return false;
    }
}
