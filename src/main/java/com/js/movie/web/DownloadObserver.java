/*
 * Wraps a download request's result for an RxJava stream tied to a WebJsBridge. A successful value
 * is passed to onResult, which does nothing unless a subclass overrides it. Completion shows a
 * start toast, and an error deletes the stored download record first. Both end paths hide the
 * activity's loading indicator, so it is cleared however the stream ends.
 */
package com.js.movie.web;

import com.js.movie.R;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DownloadObserver implements Observer<String> {
    final String downloadUrl;
    final String fileName;
    final WebJsBridge owner;

    /**
     * The third argument is stored as fileName and is later used as the second key when deleting
     * the record.
     */
    DownloadObserver(final WebJsBridge owner, final String downloadUrl, final String serveUrl) {
        this.owner = owner;
        this.downloadUrl = downloadUrl;
        this.fileName = serveUrl;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        onResult(s);
    }

    public void onResult(String result) {
    }

    @Override
    public void onError(Throwable e) {
        // The record is removed before the user is told, so a failed request leaves no entry
        // behind.
        DownLoadHelp.HELP.delete(downloadUrl, fileName);
        ToastUtil.show(owner.activity, owner.activity.getString(R.string.download_url_error_pop));
        owner.activity.hideLoading();
    }

    @Override
    public void onComplete() {
        ToastUtil.show(owner.activity, owner.activity.getString(R.string.download_more_start_pop));
        owner.activity.hideLoading();
    }
}
