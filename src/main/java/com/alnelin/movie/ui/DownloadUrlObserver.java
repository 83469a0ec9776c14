/*
 * Counts finished download requests in a batch started from a VideoCacheActivity and runs the
 * wrap-up once every selected title has reported. onComplete and onError each increment the
 * activity's shared pendingCount. When pendingCount reaches the size of selectedTitles, the
 * activity's onAllDownloadsDone is called. Items passed to onNext are cast to String.
 */
package com.alnelin.movie.ui;

import com.alnelin.R;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DownloadUrlObserver implements Observer<Object> {


    final VideoCacheActivity activity;
    /**
     * url and path identify the DownLoadHelp record that is deleted when this request fails.
     */
    final String url;
    final String path;

    DownloadUrlObserver(VideoCacheActivity activity, String url, String path) {
        this.activity = activity;
        this.url = url;
        this.path = path;
    }

    @Override
    public void onNext(Object o) {
        onUrlReceived((String) o);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }


    public void onUrlReceived(String video) {

    }

    @Override
    public void onComplete() {
        activity.pendingCount ++;
        // Example: with 3 selected titles and pendingCount starting at 0, the third callback
        // triggers this block. The toast appears only on Wi-Fi or when downloads on other networks
        // are allowed.
        if (activity.selectedTitles.size() <= activity.pendingCount) {
            boolean noWifiDown = AppContext.getBoolean("NO_WIFI_DOWN", false);
            if (NetworkUtils.isWifiConnected(activity.getApplication()) || noWifiDown) {
                ToastUtils.showToast(activity.getBaseContext(), activity.getString(R.string.download_more_start_pop));
            }
            activity.onAllDownloadsDone();
            activity.selectedTitles.clear();
            if (activity.adapter != null) {
                activity.adapter.refresh();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.pendingCount ++;
        DownLoadHelp.HELP.delete(url, path);
        // This path, unlike onComplete, leaves selectedTitles and the adapter untouched. The error
        // toast shows only when this failure is the batch's last callback.
        if (activity.selectedTitles.size() <= activity.pendingCount) {
            ToastUtils.showToast(activity.getBaseContext(), activity.getString(R.string.download_url_error_pop));
            activity.onAllDownloadsDone();
        }
    }
}
