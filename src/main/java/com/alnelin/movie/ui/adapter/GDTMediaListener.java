/*
 * Listens to playback events of one native media ad. Most events are only logged under the
 * adapter's tag. Entering or leaving full screen switches the ad's sound on or off.
 */
package com.alnelin.movie.ui.adapter;

import android.util.Log;

import com.qq.e.ads.nativ.MediaListener;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.qq.e.comm.util.AdError;

class GDTMediaListener implements MediaListener {
    final GDTContentStreamAdapter owner;
    final NativeMediaADData mediaData;

    GDTMediaListener(GDTContentStreamAdapter owner, NativeMediaADData mediaData) {
        this.owner = owner;
        this.mediaData = mediaData;
    }

    @Override
    public void onVideoReady(long videoDuration) {
        Log.i("GDTContentStreamAdapter", "onVideoReady, videoDuration = " + videoDuration);
    }

    @Override
    public void onVideoStart() {
        Log.i("GDTContentStreamAdapter", "onVideoStart");
    }

    @Override
    public void onVideoPause() {
        Log.i("GDTContentStreamAdapter", "onVideoPause");
    }

    @Override
    public void onVideoComplete() {
        Log.i("GDTContentStreamAdapter", "onVideoComplete");
    }

    @Override
    public void onVideoError(AdError adError) {
    }

    @Override
    public void onReplayButtonClicked() {
        Log.i("GDTContentStreamAdapter", "onReplayButtonClicked");
    }

    @Override
    public void onADButtonClicked() {
        Log.i("GDTContentStreamAdapter", "onADButtonClicked");
    }

    @Override
    public void onFullScreenChanged(boolean inFullScreen) {
        Log.i("GDTContentStreamAdapter", "onFullScreenChanged, inFullScreen = " + inFullScreen);
        // Sound is on only while the ad is in full screen, and every exit mutes it again.
        if (inFullScreen) {
            mediaData.setVolumeOn(true);
        } else {// 注意：这里在回到信息流页面后手动恢复成了静音播放
            mediaData.setVolumeOn(false);
        }
    }
}
