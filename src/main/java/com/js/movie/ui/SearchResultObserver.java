/*
 * Applies a search response to SearchActivity: on code 1 it sets the edit text's hint to the
 * response key and gives the data to the adapter, each only if that object exists. Errors, null
 * results and other codes change nothing.
 */
package com.js.movie.ui;

import com.js.movie.bean.search.SResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SearchResultObserver implements Observer {

    final SearchActivity activity;

    SearchResultObserver(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object sResult) {
        this.handleResult((SResult) sResult);
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {

    }

    public void handleResult(SResult sResult) {
        if (sResult != null && sResult.getCode() == 1) {
            if (activity.mEditText != null) {
                activity.mEditText.setHint(sResult.getKey());
            }
            if (activity.adapter != null) {
                activity.adapter.setData(sResult.getData());
            }
        }
    }
}
