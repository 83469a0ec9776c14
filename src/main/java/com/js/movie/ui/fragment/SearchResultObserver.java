package com.js.movie.ui.fragment;

import android.view.View;
import com.js.movie.bean.search.SResult;
import com.js.movie.ui.SearchActivity;
import com.alnelin.ExtendedStatsReporter;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SearchResultObserver implements Observer {
    final SearchFragment fragment;
    final long startTime;

    SearchResultObserver(SearchFragment fragment, long search) {
        this.fragment = fragment;
        this.startTime = search;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object o) {
        handleSearchResult((SResult) o);
    }

    public void handleSearchResult(SResult sresult) {
        // Report the search duration in seconds
        ExtendedStatsReporter.getInstance().report(4, (System.currentTimeMillis() - this.startTime) / 1000.0f);
        // Failure means a null result or any code other than 1. The empty view is shown even
        // without an adapter; only the list clearing needs one.
        if (sresult == null || sresult.getCode() != 1) {
            if (this.fragment.adapter != null) {
                this.fragment.adapter.setData((List) null);
            }
            this.fragment.emptyView.setVisibility(View.VISIBLE);
        } else if (this.fragment.adapter != null) {
            // A successful response with a null or empty list is displayed the same way as a
            // failure.
            if (sresult.getData() == null || sresult.getData().size() <= 0) {
                this.fragment.emptyView.setVisibility(View.VISIBLE);
                this.fragment.adapter.setData((List) null);
            } else {
                this.fragment.emptyView.setVisibility(View.INVISIBLE);
                this.fragment.adapter.setData(sresult.getData());
            }
            // The cypher is forwarded for any successful response when an adapter is present, even
            // when its list was empty.
            if (this.fragment.getActivity() instanceof SearchActivity) {
                ((SearchActivity) this.fragment.getActivity()).handleCypher(sresult.getCypher());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error clears the list like a failed response, and the empty view is always shown.
        if (this.fragment.adapter != null) {
            this.fragment.adapter.setData((List) null);
        }
        this.fragment.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
    }
}
