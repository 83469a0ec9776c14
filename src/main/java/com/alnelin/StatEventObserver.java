/*
 * Observer that logs the statistical_error analytics event each time a non-null SampleResult with
 * code 0 arrives. Null results, other codes, errors and completion are ignored.
 */
package com.alnelin;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.SampleResult;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class StatEventObserver implements Observer<SampleResult> {
    final StatsReporter owner;

    StatEventObserver(StatsReporter owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(SampleResult value) {
        onResult(value);
    }

    public void onResult(SampleResult result) {
        // A null check comes first, so a null value is dropped rather than throwing.
        if (result != null && result.getCode() == 0) {
            MobclickAgent.onEvent(AppContext.getInstance(), "statistical_error");
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
