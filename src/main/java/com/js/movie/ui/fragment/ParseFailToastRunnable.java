/*
 * Shows a fixed toast on the activity reached through observer, holder, adapter and fragment, so
 * that whole chain must be set when it runs.
 */
package com.js.movie.ui.fragment;

class ParseFailToastRunnable implements Runnable {
  final LiveVideoObserver observer;

  ParseFailToastRunnable(LiveVideoObserver livevideoobserver) {
    this.observer = livevideoobserver;
  }

  @Override
  public void run() {
    com.js.movie.util.ToastUtil.show(observer.holder.adapter.fragment.getActivity(), "\u89C6\u9891\u89E3\u6790\u5931\u8D25");
  }
}
