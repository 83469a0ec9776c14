/*
 * Reports one download's progress and state changes onto a row of the downloading-video list.
 * Every callback posts its work to the activity's handler, so all view and adapter changes run
 * there, whatever thread the downloader calls from. Progress touches only the row's own views,
 * while success, file-exists, pause, start and non-network failures reload the whole list from
 * DownLoadHelp into the adapter.
 */
package com.alnelin.movie.ui;

import com.alnelin.R;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.download.DownloadError;
import com.alnelin.movie.download.DownloadListener2;
import com.alnelin.movie.util.DeviceIdStore;

import java.io.File;
import java.util.List;

class DownloadProgressListener2 implements DownloadListener2 {
    final DownloadingVideoActivity.VideoHolder holder;
    /**
     * Row index, used only in debug log lines.
     */
    final int position;

    DownloadProgressListener2(DownloadingVideoActivity.VideoHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onProgress(String url, long finished, long total) {
        // A null URL is dropped here, before the posted block calls equalsIgnoreCase on it.
        if (url == null) return;

        holder.activity.handler.post(() -> {
            // The holder may now show another item; only a URL match, case ignored, updates these
            // views.
            if (url.equalsIgnoreCase(holder.info.getFileUrl())) {
                holder.tv_state.setText("下载中");
                holder.iv_btn.setImageResource(R.drawable.ic_video_download_stop);
                if (holder.info.getHls()) {
                    // HLS progress arrives in hundredths of a percent: finished 4567 shows
                    // "45.67%" and sets the bar to 45.
                    holder.tv_size.setText(finished / 100.0f + "%");
                    holder.progressBar.setProgress((int) finished / 100);
                } else {
                    holder.tv_size.setText(DeviceIdStore.formatSize(finished) + "/" + DeviceIdStore.formatSize(total));
                    // Otherwise progress is in bytes: 5 MB finished of 20 MB gives 0.25 times 100,
                    // so the bar sits at 25.
                    holder.progressBar.setProgress((int) (((float) finished / total) * 100));
                }
            }
        });
    }

    @Override
    public void onSuccess(String url, String filePath) {
        holder.activity.handler.post(() -> holder.activity.adapter.setItems(DownLoadHelp.HELP.loadLoadingAll()));
    }

    @Override
    public void onFailure(String url, DownloadError error) {
        holder.activity.handler.post(() -> {
            // A network error keeps the row, marked failed with a start icon; a null or any other
            // error reloads the list instead.
            if (error != null
                    && error.getErrorType() == DownloadError.ErrorType.NETWORK_ERROR) {
                holder.tv_state.setText("失败");
                holder.iv_btn.setImageResource(R.drawable.ic_video_download_start);
            } else {
                holder.activity.adapter.setItems(DownLoadHelp.HELP.loadLoadingAll());
            }
        });
    }

    @Override
    public void onFileExist(String url, File file) {
        holder.activity.handler.post(() -> holder.activity.adapter.setItems(DownLoadHelp.HELP.loadLoadingAll()));
    }

    @Override
    public void onPause() {
        holder.activity.handler.post(() -> {
            DownloadingVideoActivity.LOG.debug(" onPause= " + position);
            holder.tv_state.setText("暂停");
            holder.iv_btn.setImageResource(R.drawable.ic_video_download_start);
            holder.activity.adapter.setItems(DownLoadHelp.HELP.loadLoadingAll());
        });
    }

    @Override
    public void onStart() {
        holder.activity.handler.post(() -> {
            holder.tv_state.setText("等待中");
            holder.iv_btn.setImageResource(R.drawable.ic_video_download_stop);
            List<DownloadVideoInfo> list = DownLoadHelp.HELP.loadLoadingAll();
            holder.activity.adapter.setItems(list);
            StringBuffer log = new StringBuffer();
            // Joins every item's download state into one string for the debug log.
            for (DownloadVideoInfo t : list) {
                log.append("" + t.getDownloadState());
            }
            DownloadingVideoActivity.LOG.debug("onPrepare=" + position + "   " + log);
        });
    }
}
