/*
 * Receives playback events for a native video ad and logs each one under the adapter's tag. Only
 * the full-screen change acts on the ad, switching its sound with the full-screen state.
 */
package com.js.movie.ui.adapter;

import android.util.Log;

import com.qq.e.ads.nativ.MediaListener;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.qq.e.comm.util.AdError;

class NativeVideoMediaListener implements MediaListener {
  final GDTContentStreamAdapter adapter;
  final NativeMediaADData data;

  NativeVideoMediaListener(GDTContentStreamAdapter adapter, NativeMediaADData data) {
    this.adapter = adapter;
    this.data = data;
  }

  @Override public void onVideoReady(long videoDuration) {
    Log.i("GDTContentStreamAdapter", "onVideoReady, videoDuration = " + videoDuration);
  }

  @Override public void onVideoStart() {
    Log.i("GDTContentStreamAdapter", "onVideoStart");
  }

  @Override public void onVideoPause() {
    Log.i("GDTContentStreamAdapter", "onVideoPause");
  }

  @Override public void onVideoComplete() {
    Log.i("GDTContentStreamAdapter", "onVideoComplete");
  }

  @Override public void onVideoError(AdError error) {

  }

  @Override public void onReplayButtonClicked() {
    Log.i("GDTContentStreamAdapter", "onReplayButtonClicked");
  }

  @Override public void onADButtonClicked() {
    Log.i("GDTContentStreamAdapter", "onADButtonClicked");
  }

  /**
   * Volume follows the flag directly: entering full screen turns sound on, and returning to inline
   * playback switches it off again, whatever it was before.
   */
  @Override public void onFullScreenChanged(boolean inFullScreen) {
    Log.i("GDTContentStreamAdapter", "onFullScreenChanged, inFullScreen = " + inFullScreen);
    if (inFullScreen){
      data.setVolumeOn(true);
    }else{
      data.setVolumeOn(false);
    }
  }
}
