package com.alnelin;

import android.content.Context;

/**
 * Settings of the HLS download side, set once at start: the video folder, which the local playback
 * server (M3u8ServerUtil) may serve besides the HLS downloads, and whether LocalDownloadManager
 * logs its steps.
 */
public class DownloadConfig {

    private static DownloadConfig instance;

    private String dir;
    private boolean enabled;

    public static synchronized DownloadConfig with(Context context) {
        if (instance == null) {
            instance = new DownloadConfig();
        }
        return instance;
    }

    static DownloadConfig get() {
        return with(null);
    }

    public DownloadConfig setDir(String dir) {
        this.dir = dir;
        return this;
    }

    public DownloadConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public String getDir() {
        return dir;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
