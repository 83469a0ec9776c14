/*
 * Observes a channel request and, when status is 0, hands the CResult's getCars to the fragment's
 * adapter. Errors, completion and subscription do nothing.
 */
package com.js.movie.ui.fragment;

import com.js.movie.bean.channel.CResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ChannelMenuObserver implements Observer {
  final ChannerMenuFragment fragment;

  ChannelMenuObserver(ChannerMenuFragment channermenufragment) {
    this.fragment = channermenufragment;
  }

  public void handleChannelResult(CResult cresult) {
    // A null result, a nonzero status or a missing adapter leaves the adapter's data as it was.
    if (cresult != null && cresult.getStatus() == 0 && fragment.adapter != null) {
      fragment.adapter.setData(cresult.getCars());
    }
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onError(Throwable throwable) {
  }

  @Override
  public void onNext(Object obj) {
    handleChannelResult((CResult)obj);
  }

  @Override
  public void onSubscribe(Disposable disposable) {
  }
}
