package com.alnelin;

import android.os.Handler;
import android.os.Looper;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.DeviceIdStore;
import com.hls.code.DownloadStatus;
import com.hls.code.HlsDownloadListener;
import com.hls.code.HlsDownloadManager;
import com.hls.code.HlsDownloadTask;
import com.hls.code.HlsKeyUtils;

import java.io.File;
import java.io.IOException;

/**
 * The app's HLS downloads, one per playlist URL, run by the HLS download library
 * (com.hls.code.HlsDownloadManager), which saves each playlist with its segments into its own
 * folder. One BaseDownloadListener (set before each start) is told of every task, on the main
 * thread.
 */
public class LocalDownloadManager implements HlsDownloadListener {

    private static final AppLogger log = new AppLogger(LocalDownloadManager.class);

    private static LocalDownloadManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile BaseDownloadListener listener;
    private String secret;

    public static synchronized LocalDownloadManager getInstance() {
        if (instance == null) {
            instance = new LocalDownloadManager();
        }
        return instance;
    }

    private HlsDownloadManager downloader() {
        return HlsDownloadManager.getInstance(AppContext.getInstance());
    }

    public void setListener(BaseDownloadListener listener) {
        this.listener = listener;
    }

    /**
     * The key the original downloader sealed saved segments with. The HLS library saves segments
     * as they come, so it is only kept.
     */
    public void setSecret(String secret) {
        this.secret = secret;
    }

    /**
     * Starts (or resumes) saving the playlist at url.
     */
    public void start(String url) {
        debug("start " + url);
        HlsDownloadTask task = downloader().download(url, null, this);
        final DownloadTask downloadTask = new DownloadTask(task);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BaseDownloadListener current = listener;
                if (current != null) {
                    current.onDownloadPrepare(downloadTask);
                }
            }
        });
    }

    /**
     * Pauses the download of url after the segment it is saving.
     */
    public void stop(String url) {
        debug("stop " + url);
        downloader().stop(HlsKeyUtils.generateKey(url));
    }

    /**
     * Whether url was saved completely (its local playlist exists).
     */
    public boolean isCompleted(String url) {
        return new File(getFilePath(url)).isFile();
    }

    /**
     * The local playlist of url (it exists once the download is complete).
     */
    public String getFilePath(String url) {
        File dir = new File(downloader().getRootDir(), HlsKeyUtils.generateKey(url));
        return new File(dir, HlsDownloadTask.PLAYLIST_NAME).getAbsolutePath();
    }

    /**
     * Stops the download of url and deletes what it saved.
     */
    public void deleteByUrl(String url) {
        debug("delete " + url);
        stop(url);
        DeviceIdStore.deleteRecursively(new File(downloader().getRootDir(), HlsKeyUtils.generateKey(url)));
    }

    @Override
    public void onStatusChanged(HlsDownloadTask task) {
        final DownloadTask downloadTask = new DownloadTask(task);
        final DownloadStatus status = task.getStatus();
        debug(status + " " + task.getUrl());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BaseDownloadListener current = listener;
                if (current == null) {
                    return;
                }
                switch (status) {
                    case PAUSED:
                        current.onDownloadPause(downloadTask);
                        break;
                    case COMPLETED:
                        current.onDownloadSuccess(downloadTask);
                        break;
                    case FAILED:
                        current.onDownloadError(downloadTask, new IOException("HLS download failed: " + downloadTask.getUrl()));
                        break;
                    default:
                        return;
                }
                if (status == DownloadStatus.COMPLETED && !anyDownloading()) {
                    current.onAllTaskComplete();
                }
            }
        });
    }

    @Override
    public void onProgress(HlsDownloadTask task) {
        final DownloadTask downloadTask = new DownloadTask(task);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BaseDownloadListener current = listener;
                if (current != null) {
                    current.onDownloadProgress(downloadTask);
                }
            }
        });
    }

    private boolean anyDownloading() {
        File[] dirs = downloader().getRootDir().listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                HlsDownloadTask task = downloader().getTask(dir.getName());
                if (task != null && task.getStatus() == DownloadStatus.DOWNLOADING) {
                    return true;
                }
            }
        }
        return false;
    }

    private void debug(String message) {
        if (DownloadConfig.get().isEnabled()) {
            log.debug(message);
        }
    }
}
