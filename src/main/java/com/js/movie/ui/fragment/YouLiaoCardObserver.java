/*
 * Builds the YouLiao tab pager from a card result. With code 1 and a non-empty card list, it
 * creates a new pager adapter, fills the view pager, links the tab layout and hides the error
 * layout. Any other result, or a stream error, shows the error layout.
 */
package com.js.movie.ui.fragment;

import android.view.View;
import com.js.movie.bean.BaiduCard;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class YouLiaoCardObserver implements Observer {
  final YouLiaoFragment fragment;

  YouLiaoCardObserver(YouLiaoFragment youliaofragment) {
    this.fragment = youliaofragment;
  }

  public void handleCardResult(BaiduCard baiducard) {
    if (baiducard == null || baiducard.getCode() != 1) {
      fragment.mErrorLoadLayout.setVisibility(View.VISIBLE);
      return;
    }
    List list = baiducard.getCards();
    if (list != null && list.size() > 0) {
      fragment.pagerAdapter = fragment. new YouLiaoPagerAdapter(fragment.getChildFragmentManager());
      fragment.pagerAdapter.setData(list);
      // The offscreen limit equals the card count, so every page is kept once created; for
      // example, 5 cards keep all 5 pages.
      fragment.viewPager.setOffscreenPageLimit(list.size());
      fragment.viewPager.setAdapter(fragment.pagerAdapter);
      fragment.yjTabLayout.setupWithViewPager(fragment.viewPager);
      fragment.mErrorLoadLayout.setVisibility(View.GONE);
      return;
    } else {
      fragment.mErrorLoadLayout.setVisibility(View.VISIBLE);
      return;
    }
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onError(Throwable throwable) {
    fragment.mErrorLoadLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onNext(Object obj) {
    handleCardResult((BaiduCard)obj);
  }

  @Override
  public void onSubscribe(Disposable disposable) {
  }
}
