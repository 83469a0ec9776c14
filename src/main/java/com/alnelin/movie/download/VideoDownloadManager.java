/*
 * Coordinates video downloads through two engines. Plain files go through DownloadManager2 with a
 * VideoDownloadListener per task, and HLS streams go through LocalDownloadManager with the shared
 * TaskListener. Progress, state and file paths are persisted through DownLoadHelp, and UI
 * listeners are kept in a concurrent map keyed by the exact URL the engines report back. When a
 * download fails, the manager first asks the server for the next channel's URL, then tries one
 * super-down URL. It hands the reply to ChannelSwitchObserver or SuperDownObserver, which restart
 * the task under the new URL. Listener notifications from the file engine are posted to the main
 * thread.
 */
package com.alnelin.movie.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alnelin.BaseDownloadListener;
import com.alnelin.ErrorReporter;
import com.alnelin.IoScheduler;
import com.alnelin.LocalDownloadManager;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.StatisticsReporter;
import com.alnelin.StatsReporter;
import com.alnelin.VideoApiService;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.download.m3u8downloader.server.M3u8ServerUtil;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.SignUtil;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class VideoDownloadManager {
   

    /**
     * This logger is shared by every class in the package, which calls it as
     * VideoDownloadManager.log.
     */
    static AppLogger log = new AppLogger(VideoDownloadManager.class);

    /**
     * A new service instance is created on each switch call and stored here.
     */
    private VideoApiService channelService;

    /**
     * Each manager owns one TaskListener, which is installed on LocalDownloadManager at every
     * dispatchDownload.
     */
    public VideoDownloadManager() {
        taskListener = new TaskListener(this);
    }

    private static VideoDownloadManager instance;

    /**
     * The instance is created lazily on the first call and returned on every later call. The
     * observers and listeners in this package reach the manager through it.
     */
    public static VideoDownloadManager getInstance() {
        if (instance == null) {
            instance = new VideoDownloadManager();
        }
        return instance;
    }

    /**
     * 暂停下载
     * @param videoInfo
     */
    public void pauseDownload(DownloadVideoInfo videoInfo) {

        // Null info is ignored, and exceptions are reported rather than thrown. The pause goes to
        // DownloadManager2, the engine startDownload uses, and the row gets state 1.
        if (videoInfo != null) {
            try {
                //1 暂停下载
                DownloadManager2.getInstance().pause(videoInfo.getFileUrl());
                //2 更新数据库中的下载状态
                DownLoadHelp.HELP.updateState(videoInfo.getFileUrl(), 1);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }

    /**
     * 下载监听
     */
    ConcurrentHashMap<String, DownloadListener2> listeners = new ConcurrentHashMap<>();


    /**
     * Keeps one listener per URL; a second call with the same URL replaces the earlier listener.
     */
    public void addListener(String fileUrl, DownloadListener2 downloadListener) {
        log.info("addDownLoadListener添加" + fileUrl);
        listeners.put(fileUrl, downloadListener);

    }

    /**
     * 开始下载
     *
     * @param videoInfo 视频信息
     */
    public void startDownload(DownloadVideoInfo videoInfo) {
        // Null info or an empty URL does nothing. The target file is videoCacheDir plus the signed
        // URL, and a fresh VideoDownloadListener receives this task's callbacks. The start path is
        // recorded after the download call returns.
        if (videoInfo != null && !StringUtils.isEmpty(videoInfo.getFileUrl())) {
            try {
                String fileName = SignUtil.sign(videoInfo.getFileUrl());
                DownloadManager2.getInstance().download(AppContext.getInstance(), videoInfo.getFileUrl(), StoragePaths.videoCacheDir, fileName, false, null, AppContext.getInstance().getString(R.string.app_name), new VideoDownloadListener(videoInfo), videoInfo.getHeader());

                DownLoadHelp.HELP.updateStartFilePath(videoInfo.getFileUrl(), StoragePaths.videoCacheDir + fileName);
                StatisticsReporter.getInstance().reportDownStart(videoInfo.getFileUrl(), 3, 2);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }

    /**
     * 停止下载
     *
     * @param videoInfo 视频信息
     */
    public void stopDownload(DownloadVideoInfo videoInfo) {
        // Unlike pauseDownload, this goes to the HLS engine, so it is the call used for HLS tasks;
        // it also writes state 1.
        if (videoInfo != null && !StringUtils.isEmpty(videoInfo.getFileUrl())) {
            try {
                log.info("VideoDownLoadManager->stop->" + videoInfo.getFileUrl());
                LocalDownloadManager.getInstance().stop(videoInfo.getFileUrl());
                DownLoadHelp.HELP.updateState(videoInfo.getFileUrl(), 1);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }

    /**
     * Receives DownloadManager2 callbacks for one file task. It persists the result and forwards
     * it, on the main thread, to the listener registered under the URL. Success, file-exists and
     * final failure each remove that registration.
     */
    class VideoDownloadListener implements DownloadListener2 {

        public VideoDownloadListener(DownloadVideoInfo videoInfo) {

            // With null info, both fields stay null.
            if (videoInfo != null) {
                this.videoInfo = videoInfo;
                this.fileUrl = this.videoInfo.getFileUrl();
            }
        }

        String fileUrl;

        DownloadVideoInfo videoInfo;

        @Override
        public void onStart() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onProgress(String url, long soFarBytes, long totalBytes) {
            // Progress is saved on every callback, but the UI listener is only updated while
            // DownloadManager2 still reports the URL as downloading.
            DownLoadHelp.HELP.updateProgress(url, soFarBytes, totalBytes);
            DownloadListener2 downloadListener = listeners.get(url);

            if (downloadListener != null) {
                if (DownloadManager2.getInstance().isDownloading(url)) {
                    mainHandler.post(new DownloadProgressTask(this, downloadListener, url, soFarBytes, totalBytes));
                }
            }

        }

        @Override
        public void onSuccess(String url, String filePath) {
            log.debug("download_success");
            DownloadListener2 downloadListener = listeners.get(url);
            // The listener is removed before any check, so the registration ends on every outcome:
            // empty path, bad file or success.
            listeners.remove(url);
            if (StringUtils.isEmpty(filePath)) {
                mainHandler.post(new DownloadPathEmptyTask(this, downloadListener, url));
                return;
            }
            File downFIle = new File(filePath);
            // The result must be a regular file with a non-zero length; otherwise the listener
            // gets the invalid-file task.
            if (!downFIle.isFile() || downFIle.length() == 0) {
                mainHandler.post(new DownloadFileInvalidTask(this, downloadListener, url));
                return;
            }
            MobclickAgent.onEvent(AppContext.getInstance(), "download_no_m3u8_success");
            StatsReporter.getInstance().reportCount(url, 1, 2);
            StatisticsReporter.getInstance().reportDownOk(url, 1, 2);
            DownLoadHelp.HELP.updateFilePath(url, filePath);
            mainHandler.post(new DownloadSuccessTask(this, downloadListener, url, filePath));
        }

        @Override
        public void onFailure(String url, DownloadError error) {
            log.debug("download_onFailure");
            // A stop ends here silently; the listener stays registered and the row is kept.
            if (error.getErrorType() == DownloadError.ErrorType.STOP_DOWNLOAD) {
                return;
            }
            // The fallback order is the same as in TaskListener, but here it runs without a
            // connectivity check. A true result means a restart request is in flight.
            if (switchDownChannel(url)) {
                return;
            }
            log.debug("通道切完了");
            if (switchSuperDown(url)) {
                return;
            }
            log.debug("超稳下载也完了");
            //网络断了，可以继续下载
            if (error.getErrorType() != DownloadError.ErrorType.NETWORK_ERROR) {
                DownLoadHelp.HELP.delete(url);
            }
            // The registration is dropped even when there is no listener to notify.
            DownloadListener2 downloadListener = listeners.get(url);
            listeners.remove(url);
            if (downloadListener != null) {
                mainHandler.post(new DownloadFailureTask(this, error, url, downloadListener));
            }
        }

        @Override
        public void onFileExist(String FileUrl, File file) {
            log.debug("download_onFileExist");
            DownloadListener2 downloadListener = listeners.get(FileUrl);
            listeners.remove(FileUrl);
            // An existing file counts only if it is a regular file with non-zero length. Its
            // absolute path is then saved as the row's file path.
            if (file.isFile() && file.length() != 0) {
                String path = file.getAbsolutePath();
                MobclickAgent.onEvent(AppContext.getInstance(), "download_no_m3u8_success");
                DownLoadHelp.HELP.updateFilePath(FileUrl, path);
                mainHandler.post(new FileExistTask(this, downloadListener, FileUrl, path));
            } else {
                mainHandler.post(new FileExistInvalidTask(this, downloadListener, FileUrl));
            }
        }

    }


    /**
     * This handler is bound to the main looper. Every posted notification and every HLS start runs
     * on the main thread in posting order.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    BaseDownloadListener taskListener;

    /**
     * 下载M3u8资源
     *
     * @param videoInfo
     */
    public void downloadM3u8(DownloadVideoInfo videoInfo) {
        // The method returns before any row is changed; the work happens later on the main thread,
        // in HlsConvertTask.
        mainHandler.post(new HlsConvertTask(this, videoInfo));

    }


    /**
     * The listener and secret are set again on every call. A URL the engine already has as
     * completed goes straight to onDownloadSuccess instead of restarting.
     */
    void dispatchDownload(DownloadVideoInfo info, String cacheDir) {
        LocalDownloadManager localDownloadManager = LocalDownloadManager.getInstance();
        localDownloadManager.setListener(taskListener);
        localDownloadManager.setSecret(StoragePaths.apiSecret);

        if (localDownloadManager.isCompleted(info.getFileUrl())) {
            onDownloadSuccess(info.getFileUrl());

        } else {
            localDownloadManager.start(info.getFileUrl());
        }
    }


    /**
     * This is allowed once per row. The super-down flag is set before the request is sent, so a
     * later failure of the same row returns false and falls through to the final failure. The
     * method returns true only when the request was issued; a missing row or a set flag returns
     * false.
     */
    boolean switchSuperDown(String fileUrl) {
        log.debug("switchSupeDown    url=" + fileUrl);
        boolean isSuperDown = false;
        DownloadVideoInfo downInfo = DownLoadHelp.HELP.unique(fileUrl);
        if (downInfo != null && !downInfo.isLoadSupeDown()) {
            isSuperDown = true;
            DownLoadHelp.HELP.updateIsSupeDown(fileUrl);
            if (downInfo != null) {
                channelService = ServiceFactory.create(VideoApiService.class);
                channelService.getSuperDownUrl(downInfo.getVideoId(), String.valueOf(downInfo.getIndex())).subscribeOn(IoScheduler.io())
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new SuperDownObserver(this, fileUrl, downInfo));
            }
        }

        return isSuperDown;
    }

    /**
     * A null URL, a missing row, or fewer than two channels returns false. For example, with
     * channels [7, 9, 12] and current index 0, the next index is 1 and channel 9 is requested.
     * From index 2 the next index, 3, is past the end, so the method returns false.
     */
    boolean switchDownChannel(String fileUrl) {
        if (fileUrl == null) {
            return false;
        }
        boolean isChannel = false;
        log.debug("switchDownChannel    url=" + fileUrl);
        //如果下载出错，需要执行切换通道重新下载
        //获取已经存在的videoInfo
        DownloadVideoInfo videoInfo = DownLoadHelp.HELP.unique(fileUrl);
        if (videoInfo == null) {
            return false;
        }
        channelService = ServiceFactory.create(VideoApiService.class);

        List<Integer> channels = videoInfo.getChannels();
        if (channels != null && channels.size() > 1) {
            //切换成功后，用最新的下载链接，重新下载
            isChannel = true;
            int currentChannelIdx = videoInfo.getCurrentChannelIdx();
            int idx = currentChannelIdx + 1;
            if (idx > channels.size() - 1) {
                return false;
            }
            int channelId = channels.get(idx);

            //更新下标
            DownLoadHelp.HELP.updateChannelIdx(fileUrl, idx);

            channelService.getChannelUrl(videoInfo.getVideoId(), String.valueOf(videoInfo.getIndex()), channelId)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new ChannelSwitchObserver(this, channelId, fileUrl, videoInfo));

        }
        return isChannel;
    }

    /**
     * Finishes an HLS task. It reports the success, writes state 3 (which TaskListener's progress
     * handler checks), turns the engine's file path into the HTTP URI from M3u8ServerUtil and
     * saves it as the row's path. It then removes the listener and notifies it with a null path.
     * This is called from TaskListener and from dispatchDownload.
     */
    void onDownloadSuccess(final String fileUrl) {
        MobclickAgent.onEvent(AppContext.getInstance(), "download_m3u8_success");
        StatsReporter.getInstance().reportCount(fileUrl, 1, 1);
        StatisticsReporter.getInstance().reportDownOk(fileUrl, 1, 1);
        ToastUtils.showToast(AppContext.getInstance().getString(R.string.video_download_success));
        DownLoadHelp.HELP.updateState(fileUrl, 3);
        Uri uri = Uri.parse(LocalDownloadManager.getInstance().getFilePath(fileUrl));
        String mVideoSource = "";
        // A path that parses with a scheme is kept as the full string; a plain path such as
        // /a/b.m3u8 has no scheme, so only its path part is used.
        if (uri.getScheme() != null) {
            mVideoSource = uri.toString();
        } else {
            mVideoSource = uri.getPath();
        }
        log.debug("mVideoSource" + mVideoSource);
        String httpUri = M3u8ServerUtil.toHttpUri(mVideoSource);
        DownLoadHelp.HELP.updateFilePath(fileUrl, httpUri);
        DownloadListener2 downloadListener = listeners.get(fileUrl);
        listeners.remove(fileUrl);
        if (downloadListener != null) {
            downloadListener.onSuccess(fileUrl, null);
        }

    }

}
