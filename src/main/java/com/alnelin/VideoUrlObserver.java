package com.alnelin;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.SampleResult;
import com.umeng.analytics.MobclickAgent;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Answer to AppStartTracker.reportVideoUrl: a response code of 0 logs the statistical_error
 * analytics event. Network errors and other codes are ignored.
 */
class VideoUrlObserver implements Observer {
    final AppStartTracker owner;

    VideoUrlObserver(AppStartTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object obj) {
        SampleResult result = (SampleResult) obj;
        onResult(result);
    }

    @Override
    public void onComplete() {

    }

    public void onResult(SampleResult result) {
        if (result != null && result.getCode() == 0) {
            MobclickAgent.onEvent(AppContext.getInstance(), "statistical_error");
        }
    }
}
