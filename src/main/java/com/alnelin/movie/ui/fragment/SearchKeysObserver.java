/*
 * Shows the keyword suggestions returned for one typed keyword in the search-key fragment's list.
 * Each request gets its own observer holding the keyword it was made for. Suggestions are applied
 * only while that keyword still equals the fragment's current one, so a late reply for older text
 * cannot overwrite newer suggestions. A null reply, a non-success code or an error shows the empty
 * view instead.
 */
package com.alnelin.movie.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alnelin.movie.bean.search.SKeys;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class SearchKeysObserver implements Observer<SKeys> {
    final SearchKeyFragment fragment;
    final String keyword;

    SearchKeysObserver(SearchKeyFragment fragment, String keyword) {
        this.fragment = fragment;
        this.keyword = keyword;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(SKeys keys) {
        this.showKeys(keys);
    }

    public void showKeys(SKeys keys) {
        if (keys != null && keys.getCode() == 1) {
            // An empty current keyword means the input was cleared, so the list is emptied and the
            // empty view shown, whatever the reply held.
            if (!TextUtils.isEmpty(this.fragment.keyword)) {
                if (this.fragment.keyword.equals(this.keyword)) {
                    if (this.fragment.adapter != null) {
                        this.fragment.emptyView.setVisibility(View.INVISIBLE);
                        this.fragment.adapter.setKeys(keys.getData());
                    }
                }
            } else {
                this.fragment.adapter.setKeys((List)null);
                this.fragment.emptyView.setVisibility(View.VISIBLE);
            }
        } else if (this.fragment.adapter != null) {
            this.fragment.adapter.setKeys((List) null);
            this.fragment.emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onError(Throwable e) {
        // Errors only reveal the empty view; any earlier suggestions stay in the adapter.
        this.fragment.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
    }
}
