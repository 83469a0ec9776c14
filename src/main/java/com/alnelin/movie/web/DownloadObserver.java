/*
 * Handles the outcome of a download request on behalf of a WebJsBridge, whose activity gets a
 * toast and has its loading indicator hidden on both ending paths. A failure also deletes the
 * record kept under this url and file name before the error toast is shown. Completion shows the
 * start toast instead.
 */
package com.alnelin.movie.web;

import com.alnelin.R;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DownloadObserver implements Observer<Object> {
    final WebJsBridge owner;
    final String url;
    final String fileName;

    DownloadObserver(WebJsBridge owner, String url, String fileName) {
        this.owner = owner;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // Each emitted value is cast to String, so an emission of any other type throws
        // ClassCastException here.
        acceptResult((String) o);
    }

    public void acceptResult(String result) {

    }

    @Override
    public void onError(Throwable e) {
        DownLoadHelp.HELP.delete(url, fileName);
        ToastUtils.showToast(owner.activity, owner.activity.getString(R.string.download_url_error_pop));
        owner.activity.hideLoading();
    }

    @Override
    public void onComplete() {//请求结束
        ToastUtils.showToast(owner.activity, owner.activity.getString(R.string.download_more_start_pop));
        owner.activity.hideLoading();
    }

}
