// Stand-in for Tencent's ad SDK type com.qq.e.ads.nativ.MediaListener, which no registry serves:
// the video events of a NativeMediaADData, as the app's listener implements them.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface MediaListener {
    void onVideoReady(long videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(AdError adError);

    void onReplayButtonClicked();

    void onADButtonClicked();

    void onFullScreenChanged(boolean inFullScreen);
}
