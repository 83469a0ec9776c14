package com.js.movie.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.js.movie.bean.search.SKeys;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SearchKeysObserver implements Observer {
    final SearchKeyFragment fragment;
    final String keyword;

    SearchKeysObserver(SearchKeyFragment fragment, String k) {
        this.fragment = fragment;
        this.keyword = k;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object o) {
        handleSearchKeys((SKeys) o);
    }

    public void handleSearchKeys(SKeys skeys) {
        // A null result or any code other than 1 counts as failure. The list is cleared and the
        // empty view shown only when an adapter exists.
        if (skeys == null || skeys.getCode() != 1) {
            if (this.fragment.adapter != null) {
                this.fragment.adapter.setData((List) null);
                this.fragment.emptyView.setVisibility(View.VISIBLE);
            }
        } else if (!TextUtils.isEmpty(this.fragment.currentKeyword)) {
            // Only show results that still match the keyword currently typed
            if (this.fragment.currentKeyword.equals(this.keyword) && this.fragment.adapter != null) {
                // Example: a response for "ab" that arrives after the user has typed "abc" is
                // ignored, and the current list stays as it is.
                this.fragment.emptyView.setVisibility(View.INVISIBLE);
                this.fragment.adapter.setData(skeys.getData());
            }
        } else {
            this.fragment.adapter.setData((List) null);
            this.fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Throwable e) {
        this.fragment.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
    }
}
