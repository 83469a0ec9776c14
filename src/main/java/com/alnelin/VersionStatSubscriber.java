/*
 * Observes a SampleResult reply. A reply with code 0 logs the "statistical_error" event through
 * MobclickAgent, while a null result or a non-zero code stores the current app version name under
 * sp_ket_last_app_version.
 */
package com.alnelin;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.SampleResult;
import com.alnelin.movie.util.AppUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

 class VersionStatSubscriber implements Observer {
    final StatsReporter statsReporter;
    VersionStatSubscriber(StatsReporter statsReporter) {
        this.statsReporter = statsReporter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        SampleResult result = (SampleResult)o;
        handleResult(result);
    }

    /**
     * The version is stored only on the second branch, so a code 0 reply leaves the stored version
     * unchanged, and a failed request, which reaches only the empty onError, stores nothing.
     */
    public void handleResult(SampleResult result) {
        if(result!=null && result.getCode()==0){
            MobclickAgent.onEvent(AppContext.getInstance(),"statistical_error");
        }
        else{
            AppContext.putString("sp_ket_last_app_version", AppUtils.getVersionName(AppContext.getInstance()));
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
