/*
 * Tracks one episode of a batch download started from VideoCacheActivity. Each observer bumps the
 * activity's shared downloadedCount when it ends, by error or by completion. The observer that
 * brings the count up to the size of selectedTitles ends the batch. On completion, the last
 * observer shows a start toast when on wifi or when mobile downloads are allowed, clears the
 * selection and refreshes the adapter.
 */
package com.js.movie.ui;

import com.js.movie.AppContext;
import com.js.movie.R;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.util.NetworkUtil;
import com.js.movie.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DownloadUrlObserver implements Observer<String> {
  private final VideoCacheActivity activity;

  private final String episode;

  private final String videoId;

  DownloadUrlObserver(VideoCacheActivity activity, String episode, String videoId) {
    this.activity = activity;
    this.episode = episode;
    this.videoId = videoId;
  }

  @Override public void onSubscribe(Disposable d) {
  }

  @Override public void onNext(String url) {
    onUrlReceived(url);
  }

  public void onUrlReceived(String url) {
  }

  @Override public void onError(Throwable e) {
    activity.downloadedCount++;
    // A failed episode's download record is deleted, so it does not stay in the store.
    DownLoadHelp.HELP.delete(episode, videoId);
    // With 3 titles selected, the third observer to finish sees 3 <= 3 and ends the batch,
    // whichever episode it belongs to.
    if (activity.selectedTitles.size() <= activity.downloadedCount) {
      ToastUtil.show(activity.getBaseContext(), activity.getString(R.string.download_url_error_pop));
      activity.finishBatchDownload();
    }
  }

  @Override public void onComplete() {
    activity.downloadedCount++;
    if (activity.selectedTitles.size() <= activity.downloadedCount) {
      boolean noWifiDown = AppContext.getBoolean2("NO_WIFI_DOWN", false);
      if (NetworkUtil.isWifi(activity.getApplication()) || noWifiDown) {
        ToastUtil.show(activity.getBaseContext(), activity.getString(R.string.download_more_start_pop));
      }
      activity.finishBatchDownload();
      activity.selectedTitles.clear();
      if (activity.adapter != null) {
        activity.adapter.refresh();
      }
    }
  }
}
