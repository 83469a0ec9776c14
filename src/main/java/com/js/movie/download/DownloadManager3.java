/*
 * Coordinates video downloads on two engines: plain files go through DownloadManager2 and m3u8
 * streams through DownloadTaskManager, with the record in DownLoadHelp updated at each stage. UI
 * listeners sit in downloadListeners keyed by url, and the engine callbacks (ManagerListener,
 * M3u8Listener) look them up and relay results, mostly through the main-thread handler. When a
 * download fails, switchDownChannel asks the server for the next channel in the record's list,
 * then switchSupeDown tries a one-time super-down address. Only when both decline does the failure
 * reach the listener. downloadM3u8 posts an M3u8DownloadTask, which marks the record and calls
 * onDownloadFinished to start or finish the m3u8 task.
 */
package com.js.movie.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.js.movie.AppContext;
import com.js.movie.PathConfig;
import com.js.movie.R;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.util.FileUtil;
import com.js.movie.util.Logger;
import com.js.movie.util.StringUtil;
import com.js.movie.util.ToastUtil;
import com.alnelin.AppStartTracker;
import com.alnelin.DownloadTaskManager;
import com.alnelin.ErrorReporter;
import com.alnelin.ExtendedStatsReporter;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.MovieService;
import com.alnelin.ServiceFactory2;
import com.alnelin.DownloadTaskListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager3 {
    /**
     * Static so the helper classes of the package log through the same logger.
     */
    static Logger logger = new Logger(DownloadManager3.class);
    /**
     * Created on the first getInstance call.
     */
    private static DownloadManager3 instance;
    /**
     * Recreated by each switch call just before the request is made.
     */
    private MovieService apiService;
    /**
     * Keyed by download url. Entries are removed on the success, final-failure and existing-file
     * paths, while the switch callbacks report failures without removing them.
     */
    ConcurrentHashMap<String, DownloadListener2> downloadListeners;
    /**
     * Handler on the main looper; listener callbacks and the m3u8 start are posted through it so
     * they run on the UI thread.
     */
    Handler mainHandler;
    /**
     * One listener shared by every m3u8 task; onDownloadFinished reattaches it to the task manager
     * before each start.
     */
    DownloadTaskListener m3u8Listener;

    public static DownloadManager3 getInstance() {
        if (instance == null)
            instance = new DownloadManager3();
        return instance;
    }

    public DownloadManager3() {
        // The m3u8 listener keeps this manager so its callbacks reach downloadListeners and the
        // switch methods.
        m3u8Listener = new M3u8Listener(this);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.downloadListeners = new ConcurrentHashMap();
    }

    // Let the helper classes of this package reach the private steps below
    static void onDownloadFinishedAccess(DownloadManager3 manager, DownloadVideoInfo info, String filePath) {
        manager.onDownloadFinished(info, filePath);
    }

    static void onM3u8DownloadSuccessAccess(DownloadManager3 manager, String url) {
        manager.onM3u8DownloadSuccess(url);
    }

    static boolean switchDownChannelAccess(DownloadManager3 manager, String url) {
        return manager.switchDownChannel(url);
    }

    static boolean switchSupeDownAccess(DownloadManager3 manager, String url) {
        return manager.switchSupeDown(url);
    }

    /**
     * Pauses through DownloadManager2 and writes state 1. A null info does nothing, and exceptions
     * are reported rather than thrown.
     */
    public void pause(DownloadVideoInfo videoInfo) {
        if (videoInfo != null) {
            try {
                DownloadManager2.getInstance().pause(videoInfo.getFileUrl());
                DownLoadHelp.HELP.updateState(videoInfo.getFileUrl(), 1);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }

    /**
     * A second listener for the same url replaces the first.
     */
    public void addDownLoadListener(String url, DownloadListener2 downloadListener) {
        logger.info("addDownLoadListener添加" + url);
        this.downloadListeners.put(url, downloadListener);
    }

    /**
     * Needs a non-empty file url. The file name derived from it is joined to DOWNLOAD_DIR both for
     * the engine and for the stored start path, so a name a.mp4 gives DOWNLOAD_DIR + "a.mp4".
     */
    public void startDownload(DownloadVideoInfo downloadInfo) {
        if (downloadInfo != null && !StringUtil.isEmpty(downloadInfo.getFileUrl())) {
            try {
                String fileName = FileUtil.getFileName(downloadInfo.getFileUrl());
                // A fresh ManagerListener receives this download's engine events, and the stored
                // header is passed along.
                DownloadManager2.getInstance().download(AppContext.getInstance(), downloadInfo.getFileUrl(), PathConfig.DOWNLOAD_DIR, fileName, false, null, AppContext.getInstance().getString(R.string.app_name), new ManagerListener(downloadInfo), downloadInfo.getHeader());
                DownLoadHelp.HELP.updateStartFilePath(downloadInfo.getFileUrl(), PathConfig.DOWNLOAD_DIR + fileName);
                // The second argument is 2 here and 1 on the m3u8 path in M3u8DownloadTask.
                ExtendedStatsReporter.getInstance().recordStart(downloadInfo.getFileUrl(), 3, 2);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }

    }

    /**
     * Halts the task on the m3u8 engine, unlike pause, which goes to DownloadManager2; both write
     * state 1.
     */
    public void stop(DownloadVideoInfo downloadInfo) {
        if (downloadInfo != null && !StringUtil.isEmpty(downloadInfo.getFileUrl())) {
            try {
                logger.info("VideoDownLoadManager->stop->" + downloadInfo.getFileUrl());
                DownloadTaskManager.getInstance().stopTask(downloadInfo.getFileUrl());
                DownLoadHelp.HELP.updateState(downloadInfo.getFileUrl(), 1);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }

    /**
     * Posting defers the work to the main thread, so the caller returns before the record is
     * updated.
     */
    public void downloadM3u8(final DownloadVideoInfo downloadInfo) {
        mainHandler.post(new M3u8DownloadTask(DownloadManager3.this, downloadInfo));
    }

    private void onDownloadFinished(final DownloadVideoInfo info, String filePath) {
        DownloadTaskManager downloadTaskManager = DownloadTaskManager.getInstance();
        // The listener and save dir are set on the shared task manager before every start, so the
        // task's callbacks come to m3u8Listener and its files go to M3U8_DIR.
        downloadTaskManager.setListener(this.m3u8Listener);
        downloadTaskManager.setSaveDir(PathConfig.M3U8_DIR);
        // When isM3u8 returns true, no task is started and success is reported at once. Otherwise
        // startTask begins the download, and success arrives later through
        // M3u8Listener.onTaskComplete.
        if (downloadTaskManager.isM3u8(info.getFileUrl())) {
            DownloadManager3.this.onM3u8DownloadSuccess(info.getFileUrl());
        } else {
            downloadTaskManager.startTask(info.getFileUrl());
        }
    }

    /**
     * Finishes an m3u8 download by recording analytics, showing a toast, writing state 3 and
     * storing a local playback url for the saved file. It then sends onSuccess with a null path to
     * the url's listener.
     */
    private void onM3u8DownloadSuccess(final String url) {
        MobclickAgent.onEvent(AppContext.getInstance(), "download_m3u8_success");
        AppStartTracker.getInstance().onPlayProgress(url, 1, 1);
        ExtendedStatsReporter.getInstance().recordResult(url, 1, 1);
        ToastUtil.show(AppContext.getInstance().getString(R.string.video_download_success));
        DownLoadHelp.HELP.updateState(url, 3);
        final String mVideoSource = DownloadTaskManager.getInstance().getLocalPath(url);
        Uri uri = Uri.parse(mVideoSource);
        String mSource;
        if (uri.getScheme() != null) {
            mSource = uri.toString();
        } else {
            mSource = uri.getPath();
        }
        logger.debug("mVideoSource" + mSource);
        // The stored file path is the local server url built from that source, not the file path
        // itself.
        String value = com.js.movie.download.m3u8downloader.server.M3u8LocalServer.toLocalUrl(mSource);
        DownLoadHelp.HELP.updateFilePath(url, value);
        // The listener is taken out of the map before it is called, so later callbacks for this
        // url no longer find it.
        final DownloadListener2 downloadListener = this.downloadListeners.get(url);
        this.downloadListeners.remove(url);
        if (downloadListener != null) {
            downloadListener.onSuccess(url, null);
        }


    }


    /**
     * Returns true only when a next channel exists and a request for it has been sent; the answer
     * arrives later in ChannelSwitchCallback. With channels [7, 9, 12] and current index 0, it
     * moves to index 1 and asks for channel 9. With current index 2, index 3 is past the end, and
     * it returns false.
     */
    private boolean switchDownChannel(String url) {
        if (url == null) {
            return false;
        }
        logger.debug("switchDownChannel    url=" + url);
        DownloadVideoInfo downVideoInfo = DownLoadHelp.HELP.unique(url);
        if (downVideoInfo == null) {
            return false;
        }

        apiService = ServiceFactory2.create(MovieService.class);
        List<Integer> channels = downVideoInfo.getChannels();
        // A list of one channel or none leaves nothing to switch to.
        if (channels == null || channels.size() <= 1) {
            return false;
        }
        int nextChannelIdx = downVideoInfo.getCurrentChannelIdx();
        nextChannelIdx++;
        if (nextChannelIdx > channels.size() - 1) {
            return false;
        }
        int nextChannel = channels.get(nextChannelIdx);

        // The index is saved before the request, so a failed request still uses up that channel
        // and the next failure tries the one after it.
        DownLoadHelp.HELP.updateChannelIdx(url, nextChannelIdx);

        // The request runs on the IO scheduler, and its result is observed on the main scheduler.
        apiService.getChannelResult(downVideoInfo.getVideoId(), String.valueOf(downVideoInfo.getIndex()), nextChannel).subscribeOn(IoScheduler.get()).observeOn(MainScheduler.get())
                .subscribe(new ChannelSwitchCallback(this, nextChannel, url, downVideoInfo));


        return true;
    }

    /**
     * Super-down is tried once per record: the flag is stored before the request, so a later call
     * finds isLoadSupeDown true and returns false.
     */
    private boolean switchSupeDown(String url) {
        logger.debug("switchSupeDown    url=" + url);
        DownloadVideoInfo downVideoInfo = DownLoadHelp.HELP.unique(url);
        if (downVideoInfo == null || downVideoInfo.isLoadSupeDown()) {
            return false;
        }
        DownLoadHelp.HELP.updateIsSupeDown(url);
        if (downVideoInfo != null) {
            apiService = ServiceFactory2.create(MovieService.class);
            apiService.getSuperDown(downVideoInfo.getVideoId(), String.valueOf(downVideoInfo.getIndex())).subscribeOn(IoScheduler.get()).observeOn(MainScheduler.get())
                    .subscribe(new SuperDownCallback(this, url, downVideoInfo));
            return true;
        }

        return false;
    }

    /**
     * Engine callback for one plain download through DownloadManager2. It updates the record and
     * forwards each event to the url's listener on the main thread through the runnable classes.
     */
    class ManagerListener implements DownloadListener2 {
        /**
         * 任务的url
         */
        String url;
        /**
         * Both fields stay null when built with null info.
         */
        DownloadVideoInfo downloadInfo;

        public ManagerListener(DownloadVideoInfo downloadInfo) {
            if (downloadInfo != null) {
                this.downloadInfo = downloadInfo;
                url = downloadInfo.getFileUrl();
            }
        }

        @Override
        public void onProgress(String url, final long current, final long total) {
            // Progress is stored even when no listener is registered.
            DownLoadHelp.HELP.updateProgress(url, current, total);
            final DownloadListener2 downloadListener = DownloadManager3.this.downloadListeners.get(url);
            // Forwarded only while DownloadManager2 still reports the url as downloading, so ticks
            // that arrive after a pause are dropped.
            if (downloadListener != null && DownloadManager2.getInstance().isDownloading(url)) {
                DownloadManager3.this.mainHandler.post(new ProgressRunnable(this, downloadListener, url, current, total));
            }
        }

        @Override
        public void onPrepare() {

        }

        @Override
        public void onSuccess(final String url, final String savePath) {
            DownloadManager3.logger.debug("download_success");
            final DownloadListener2 downloadListener = DownloadManager3.this.downloadListeners.get(url);
            DownloadManager3.this.downloadListeners.remove(url);
            // An empty save path posts SuccessRunnable without storing a path or recording
            // analytics.
            if (StringUtil.isEmpty(savePath)) {
                DownloadManager3.this.mainHandler.post(new SuccessRunnable(this, downloadListener, url));
            } else {
                File file = new File(savePath);
                // A save path counts as finished only when it names a non-empty regular file;
                // otherwise NoFileFailRunnable is posted.
                if (file.isFile() && file.length() != 0L) {
                    MobclickAgent.onEvent(AppContext.getInstance(), "download_no_m3u8_success");
                    AppStartTracker.getInstance().onPlayProgress(url, 1, 2);
                    ExtendedStatsReporter.getInstance().recordResult(url, 1, 2);
                    DownLoadHelp.HELP.updateFilePath(url, savePath);
                    DownloadManager3.this.mainHandler.post(new LocalFileRunnable(this, downloadListener, url, savePath));
                } else {
                    DownloadManager3.this.mainHandler.post(new NoFileFailRunnable(this, downloadListener, url));
                }
            }
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onFailure(final String url, DownloadError downloadError) {
            DownloadManager3.logger.debug("download_onFailure");
            // The order matters here. A STOP_DOWNLOAD error ends at once, with no switch, no
            // delete and no listener call. Any other error first tries the next channel, and a
            // started switch returns with the listener left in the map for the retry.
            if (downloadError.getErrorType() == DownloadError.ErrorType.STOP_DOWNLOAD || DownloadManager3.this.switchDownChannel(url)) {
                return;
            }
            DownloadManager3.logger.debug("通道切完了");
            // Super-down is tried only after the channel list is used up.
            if (DownloadManager3.this.switchSupeDown(url)) {
                return;
            }
            DownloadManager3.logger.debug("超稳下载也完了");
            // After both fallbacks decline, the record is kept for NETWORK_ERROR and deleted for
            // any other error type.
            if (downloadError.getErrorType() != DownloadError.ErrorType.NETWORK_ERROR) {

                //非网络失败，删掉数据
                DownLoadHelp.HELP.delete(url);
            }
            // The listener is removed before the failure is posted.
            final DownloadListener2 downloadListener = DownloadManager3.this.downloadListeners.get(url);
            DownloadManager3.this.downloadListeners.remove(url);
            if (downloadListener != null) {
                DownloadManager3.this.mainHandler.post(new FailureRunnable(this, downloadError, url, downloadListener));
            }
        }

        @Override
        public void onFileExist(final String url, File file) {
            DownloadManager3.logger.debug("download_onFileExist");
            final DownloadListener2 downloadListener = DownloadManager3.this.downloadListeners.get(url);
            DownloadManager3.this.downloadListeners.remove(url);
            // As in onSuccess, an empty or non-regular file is treated as missing.
            if (file.isFile() && file.length() != 0L) {
                final String filePath = file.getAbsolutePath();
                MobclickAgent.onEvent(AppContext.getInstance(), "download_no_m3u8_success");
                DownLoadHelp.HELP.updateFilePath(url, filePath);
                DownloadManager3.this.mainHandler.post(new FileExistRunnable(this, downloadListener, url, filePath));
            } else {
                DownloadManager3.this.mainHandler.post(new FileMissingRunnable(this, downloadListener, url));
            }
        }
    }


}
