package com.alnelin;

import android.content.Context;
import android.net.Uri;

import com.alnelin.movie.download.m3u8downloader.server.M3u8ServerUtil;
import com.hls.code.HlsKeyUtils;

import java.util.Locale;

/**
 * What the download code asks about a video link: whether it is an HLS playlist (downloaded
 * through LocalDownloadManager rather than as one file), the key its HLS task goes by, and the
 * local server URL of a saved playlist.
 */
public class DownloadNetworkChecker {

    /**
     * Whether url names an m3u8 playlist (its path ends with .m3u8, any case).
     */
    public static boolean isM3u8(Context context, String url) {
        if (url == null) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        return path != null && path.toLowerCase(Locale.US).endsWith(".m3u8");
    }

    /**
     * The key the HLS download library keeps the task of url under.
     */
    public static String getHlsKey(Context context, String url) {
        return HlsKeyUtils.generateKey(url);
    }

    /**
     * The local server URL a saved playlist (a file path) is played from.
     */
    public static String proxyUrl(String path) {
        return M3u8ServerUtil.toHttpUri(path);
    }
}
