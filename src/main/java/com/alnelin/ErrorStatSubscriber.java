/*
 * Observes a SampleResult reply and, when it arrives with code 0, logs the "statistical_error"
 * event through MobclickAgent against the application context.
 */
package com.alnelin;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.SampleResult;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ErrorStatSubscriber implements Observer {


    /**
     * 统计错误上报
     */
    final StatsReporter statsReporter;
    ErrorStatSubscriber(StatsReporter statsReporter) {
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
     * A null result or any non-zero code records nothing, and failures of the request itself never
     * get here because onError is empty.
     */
    public void handleResult(SampleResult result) {
        if(result!=null && result.getCode()==0){
            MobclickAgent.onEvent(AppContext.getInstance(),"statistical_error");
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
