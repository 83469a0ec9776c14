/*
 * RxJava observer that takes a channel result and, when its status is 0, replaces the fragment
 * adapter's items with the result's car list; subscription, errors and completion are ignored.
 */
package com.alnelin.movie.ui.fragment;

import com.alnelin.movie.bean.channel.CResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ChannelMenuResultObserver implements Observer {
    final ChannerMenuFragment fragment;

    ChannelMenuResultObserver(ChannerMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable p0) {
    }

    @Override
    public void onNext(Object result) {
        // The raw item is cast to CResult, so the stream must emit that type or a
        // ClassCastException is thrown.
        handleResult((CResult) result);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public void handleResult(CResult result) {
        // A null result, a nonzero status or a missing adapter leaves the current items as they
        // were.
        if (result != null && result.getStatus() == 0 && fragment.adapter != null) {
            fragment.adapter.setItems(result.getCars());
        }
    }
}
