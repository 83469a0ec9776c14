/*
 * Observer of SampleResult streams whose callbacks all do nothing: onNext forwards to onResult,
 * which is also empty, so subscribing it consumes and drops every value, error and completion.
 */
package com.alnelin;

import com.alnelin.movie.bean.SampleResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class NoopObserverF implements Observer<SampleResult> {
    final StatisticsReporter owner;

    NoopObserverF(StatisticsReporter owner) {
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

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
