/*
 * Turns a live result into one flat list for the LiveFragment adapter. For each group it adds a
 * title LiveBean of type 1 and then the group's items; when adsInfo is set, an extra bean of the
 * fragment's liveType follows the first group. Bad or missing data and stream errors all show the
 * same retry loading message, and both completion and error stop the refresh indicator.
 */
package com.js.movie.ui.fragment;

import com.js.movie.bean.live.LiveBean;
import com.js.movie.bean.live.LiveResult;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LiveResultObserver implements Observer {
  final LiveFragment fragment;

  LiveResultObserver(LiveFragment livefragment) {
    this.fragment = livefragment;
  }

  public void handleLiveResult(LiveResult liveresult) {
    if (liveresult != null && liveresult.getCode() == 1) {
      List<LiveResult.LiveItem> data = liveresult.getData();
      if (data != null) {
        List list = new ArrayList();
        // An empty data list still hides the loading view and gives the adapter an empty list.
        if (data.size() > 0) {
          for (int i = 0; i < data.size(); i++) {
            LiveResult.LiveItem item = data.get(i);
            LiveBean livebean = new LiveBean();
            livebean.setTitle(item.getTitle());
            livebean.setType(1);
            list.add(livebean);
            // For example, two groups of 3 items with adsInfo set give title, 3 items, ad bean,
            // title, 3 items: 9 entries in all.
            list.addAll(item.getData());
            if (i == 0 && fragment.adsInfo != null) {
              LiveBean adBean = new LiveBean();
              adBean.setType(fragment.liveType);
              list.add(adBean);
            }
          }

        }
        fragment.hideLoading();
        fragment.adapter.setData(list);
        return;
      } else {
        fragment.showLoading("\u6570\u636E\u9519\u8BEF\uFF0C\u70B9\u51FB\u91CD\u8BD5");
        return;
      }
    } else {
      fragment.showLoading("\u6570\u636E\u9519\u8BEF\uFF0C\u70B9\u51FB\u91CD\u8BD5");
      return;
    }
  }

  @Override
  public void onComplete() {
    // The refresh indicator is stopped on completion or error, and only if the layout exists.
    if (fragment.swipeRefreshLayout != null) {
      fragment.swipeRefreshLayout.setRefreshing(false);
    }
  }

  @Override
  public void onError(Throwable throwable) {
    if (fragment.swipeRefreshLayout != null) {
      fragment.swipeRefreshLayout.setRefreshing(false);
    }
    fragment.showLoading("\u6570\u636E\u9519\u8BEF\uFF0C\u70B9\u51FB\u91CD\u8BD5");
  }

  @Override
  public void onNext(Object obj) {
    handleLiveResult((LiveResult)obj);
  }

  @Override
  public void onSubscribe(Disposable disposable) {
  }
}
