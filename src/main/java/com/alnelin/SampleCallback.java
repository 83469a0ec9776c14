package com.alnelin;

import com.alnelin.movie.bean.SampleResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives RemoteMovieDataSource's reportSample result. The report needs no answer, so results
 * are dropped and errors only reported.
 */
class SampleCallback implements Observer<SampleResult> {
    final RemoteMovieDataSource source;

    SampleCallback(RemoteMovieDataSource source) {
        this.source = source;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SampleResult result) {
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {
    }
}
