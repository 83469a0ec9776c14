package com.alnelin.movie.widget.pop;

import android.app.Activity;

import com.alnelin.R;
import com.alnelin.movie.bean.LikeResult;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.ToastUtils;
import com.alnelin.ErrorReporter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 猜你喜欢数据观察者
 */
class LikeResultObserver implements Observer {
    /**
     * Every callback reads and writes fields of this window.
     */
    final GuessYouLikeWindow window;

    LikeResultObserver(GuessYouLikeWindow window) {
        this.window = window;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // Items must be LikeResult; any other type throws ClassCastException here.
        handleResult((LikeResult) o);
    }

    public void handleResult(LikeResult result) {
        // Used only for code 1 with at least four videos; anything else is dropped silently and
        // the window keeps the videos it has.
        if (result != null && result.getCode() == 1 && result.getVideos() != null && result.getVideos().size() > 3) {
            if (window.context != null && window.context instanceof Activity) {
                Activity activity = (Activity) window.context;
                // Nothing is shown for a destroyed or finishing activity, and the result is not
                // stored either.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    window.likeResult = result;
                    window.show();
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
        // Clearing loading stops the refresh icon from restarting its animation.
        window.loading = false;
        // The toast tells a lost connection apart from a request that succeeded but returned
        // nothing usable.
        if (!NetworkUtils.isNetworkConnected(window.context)) {
            ToastUtils.showToast(window.context.getString(R.string.network_error_pop));
        } else {
            ToastUtils.showToast(window.context.getString(R.string.data_empty_pop));
        }
    }

    @Override
    public void onComplete() {
        // loading is cleared here and in onError, never in onNext.
        window.loading = false;
    }
}
