// Stand-in for Tencent's ad SDK type com.qq.e.ads.nativ.NativeMediaADData, which no registry
// serves: a native ad that may carry a video. The stand-in loaders never deliver one; only the
// members the app calls.
package com.qq.e.ads.nativ;

public interface NativeMediaADData extends NativeADDataRef {
    boolean isVideoAD();

    boolean isVideoLoaded();

    boolean isPlaying();

    void preLoadVideo();

    void bindView(MediaView mediaView, boolean useDefaultController);

    void play();

    void setVolumeOn(boolean on);

    void setMediaListener(MediaListener listener);
}
