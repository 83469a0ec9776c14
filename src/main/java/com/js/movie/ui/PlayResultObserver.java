/*
 * Handles the play-information response. The loading indicator is hidden on both success and
 * error, failures show a toast, and a usable result opens VideoCacheActivity.
 */
package com.js.movie.ui;

import com.js.movie.bean.VPlayResult;
import com.js.movie.util.ToastUtil;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PlayResultObserver implements Observer<VPlayResult> {
    final PlayResultLoader owner;

    PlayResultObserver(PlayResultLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(VPlayResult result) {
        handleResult(result);
    }

    @Override
    public void onError(Throwable throwable) {
        owner.activity.dismissLoading();
        ToastUtil.show(owner.activity.context, "获取剧集信息失败");
    }

    public void handleResult(VPlayResult result) {
        owner.activity.dismissLoading();
        // A result counts as failed if it is null, has a non-zero status, or has a null or empty
        // moves list.
        if ((result == null) || (result.getStatus() != 0) || (result.getMoves() == null) || (result.getMoves().size() <= 0)) {
            ToastUtil.show(owner.activity.context, "获取剧集信息失败");
            return;
        }
        // The id comes from the loader that made the request, so it matches this result; the last
        // two arguments are passed as null.
        VideoCacheActivity.start(owner.activity.context, owner.videoId, result, null, null);
    }

    @Override
    public void onComplete() {
    }
}
