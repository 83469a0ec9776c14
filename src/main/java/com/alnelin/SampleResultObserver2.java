/*
 * Receives the parsed result of the subscription that MovieRepository.reportSample makes itself.
 * onNext passes each SampleResult to handleResult, and failures arrive at onError instead of at
 * any caller.
 */
package com.alnelin;

import com.alnelin.movie.bean.SampleResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SampleResultObserver2 implements Observer<SampleResult> {
    final MovieRepository repository;
    SampleResultObserver2(MovieRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onNext(SampleResult body) {
        handleResult(body);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    public void handleResult(final SampleResult body) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
