/*
 * Receives search results from an RxJava stream and applies a successful one to the search screen.
 * The result's key becomes the edit field's hint and its data replaces the adapter's list.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.bean.search.SResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SearchResultObserver implements Observer {
  final SearchActivity activity;

  SearchResultObserver(SearchActivity ac) {
    this.activity = ac;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
  }

  @Override
  public void onNext(Object pts) {
    this.handleSearchResult((SResult) pts);
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onComplete() {
  }

  public void handleSearchResult(SResult result) {
    // A null result or any code other than 1 leaves the screen as it was.
    if (result != null && result.getCode() == 1) {
      // The field and the adapter are each null-checked on their own, so either update can happen
      // without the other.
      if (this.activity.mEditText != null) {
        this.activity.mEditText.setHint(result.getKey());
      }
      if (this.activity.adapter != null) {
        this.activity.adapter.setData(result.getData());
      }
    }
  }
}
