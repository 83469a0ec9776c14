package com.alnelin;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.SampleResult;
import com.alnelin.movie.util.AppUtils;
import com.umeng.analytics.MobclickAgent;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Answer to AppStartTracker.reportVideoUrl: a response code of 0 logs the statistical_error
 * analytics event. Any other code, or a null result, stores the current version name under
 * sp_ket_last_app_version. Network errors are ignored.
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
        } else {
            AppContext.putString("sp_ket_last_app_version", AppUtils.getVersionName(AppContext.getInstance()));
        }
    }
}
