/*
 * Links one row of the downloading-videos list to download events and redraws that row. Each
 * callback is posted to holder.activity.handler, so view changes run on the handler's thread
 * rather than the downloader's. Progress events touch the row only when their URL matches the
 * holder's current item, so a holder now bound to another item is left alone. Start, completion,
 * pause, prepare and non-network errors reload the full list of unfinished downloads through
 * DownLoadHelp and hand it to the adapter.
 */
package com.js.movie.ui;

import com.js.movie.R;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.download.DownloadError;
import com.js.movie.download.DownloadListener2;
import com.js.movie.util.FileUtils;

import java.io.File;
import java.util.List;

class DownloadProgressListener3 implements DownloadListener2 {
    final DownloadingVideoActivity.VideoHolder holder;
    /**
     * List position the holder was bound at; the shown code uses it only in debug log lines.
     */
    final int position;

    DownloadProgressListener3(DownloadingVideoActivity.VideoHolder videoHolder ,int position){
        this.holder = videoHolder;
        this.position = position;
    }

    @Override
    public void onProgress(String url, long readLength, long countLength) {
        // A null URL is dropped before posting, because the posted lambda calls equalsIgnoreCase
        // on it.
        if (url != null) {
            holder.activity.handler.post(() -> {
                if (url.equalsIgnoreCase(holder.info.getFileUrl())) {
                    holder.tv_state.setText("下载中");
                    holder.iv_btn.setImageResource(R.drawable.ic_video_download_stop);
                    if (holder.info.getHls()){
                        // for HLS, readLength is the progress in hundredths of a percent
                        holder.tv_size.setText((float)readLength/100 + "%");
                        // Example: readLength 4550 shows "45.5%" and sets the bar to 45.
                        holder.progressBar.setProgress((int)readLength/100);
                    }else {
                        holder.tv_size.setText(FileUtils.formatSize(readLength) + "/" + FileUtils.formatSize(countLength));
                        // Byte ratio scaled to 0 to 100; for example, 512 of 2048 bytes gives 25.
                        holder.progressBar.setProgress((int) (((float) readLength / (float) countLength)*100));
                    }
                }
            });
        }
    }

    @Override
    public void onStart(String url, String start) {
        holder.activity.handler.post(() -> holder.activity.adapter.setData(DownLoadHelp.HELP.loadLoadingAll()));
    }

    @Override
    public void onError(String url, DownloadError error) {
        holder.activity.handler.post(() -> {
            // Only a network error keeps the current row and marks it failed with the start icon;
            // a null error or any other type reloads the list instead.
            if (error!=null && error.getType() == DownloadError.ErrorType.NETWORK_ERROR) {
                holder.tv_state.setText("失败");
                holder.iv_btn.setImageResource(R.drawable.ic_video_download_start);
            } else {
                holder.activity.adapter.setData(DownLoadHelp.HELP.loadLoadingAll());
            }
        });
    }

    @Override
    public void onComplete(String url, File file) {
        holder.activity.handler.post(() -> {
            holder.activity.adapter.setData(DownLoadHelp.HELP.loadLoadingAll());
        });
    }
    @Override
    public void onPause() {
        holder.activity.handler.post(() -> {
            DownloadingVideoActivity.logger.debug(" onPause= " + position);
            holder.tv_state.setText("暂停");
            holder.iv_btn.setImageResource(R.drawable.ic_video_download_start);
            holder.activity.adapter.setData(DownLoadHelp.HELP.loadLoadingAll());
        });
    }

    @Override
    public void onPrepare() {
        holder.activity.handler.post(() -> {
            holder.tv_state.setText("等待中");
            holder.iv_btn.setImageResource(R.drawable.ic_video_download_stop);
            List<DownloadVideoInfo> list = DownLoadHelp.HELP.loadLoadingAll();
            holder.activity.adapter.setData(list);
            StringBuffer sb = new StringBuffer();
            // Joins every item's download state into one string for the debug line below.
            for (DownloadVideoInfo info : list){
                sb.append(""+info.getDownloadState());
            }
            DownloadingVideoActivity.logger.debug("onPrepare=" + position + "   " + sb);
        });
    }

}
