/*
 * Receives the home data fragment's tab list from an Rx stream and fills its cards, tab layout and
 * pager, or shows an error text on the loading screen. The first non-empty result swaps the
 * loading view for the tabs; later results only refresh the card list and CardHelp.HELP.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import com.alnelin.ErrorReporter;
import com.alnelin.R;
import com.alnelin.movie.bean.TabBean;
import com.alnelin.movie.db.bean.CardInfo;
import com.alnelin.movie.db.help.CardHelp;
import com.alnelin.movie.util.NetworkUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class HomeDataTabObserver implements Observer<TabBean> {
  final HomeDataFragment fragment;

  HomeDataTabObserver(HomeDataFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
  }

  @Override
  public void onNext(TabBean tabBean) {
    showTabCards(tabBean);
  }

  @Override
  public void onError(Throwable throwable) {
    ErrorReporter.report(throwable);
    // Every error is reported, but the error text is shown only while no cards have loaded and the
    // fragment still has a host and its loading label.
    if (fragment.hasCards || fragment.loadingNameText == null
        || fragment.getHost() == null) return;
    // Without a network connection the network error text is shown; with a connection the failure
    // counts as a data error.
    if (!NetworkUtils.isNetworkConnected(fragment.context)) {
      if (fragment.loadingNameText != null)
        fragment.loadingNameText.setText(fragment.getString(R.string.network_error_pop));
    } else if (fragment.loadingNameText != null)
      fragment.loadingNameText.setText(fragment.getString(R.string.data_error_pop));
  }

  @Override
  public void onComplete() {
  }

  public void showTabCards(TabBean bean) {
    if (fragment.getHost() == null) return;
    // A null bean, a null card list or an empty list all become null and lead to the data error
    // text.
    List<CardInfo> cardInfos = (bean == null || bean.getCards() == null || bean.getCards().size() <= 0) ? null : bean.getCards();
    if (cardInfos != null) {
      fragment.cards.clear();
      fragment.cards.addAll(cardInfos);
      CardHelp.HELP.add(cardInfos);
      if (!fragment.hasCards) {
        fragment.hasCards = true;
        fragment.loadingView.setVisibility(View.GONE);
        fragment.mSearchTabLayout.setVisibility(View.VISIBLE);
        // Five or fewer cards use tab mode 1, and six or more use mode 0.
        if (cardInfos.size() <= 5) {
          fragment.mTabLayout.setTabMode(1);
        } else {
          fragment.mTabLayout.setTabMode(0);
        }
        if (fragment.pagerAdapter != null) {
          // Keeps every card's page in memory; for example, 8 cards give a limit of 8.
          fragment.mViewPager.setOffscreenPageLimit(cardInfos.size());
          fragment.pagerAdapter.setCards(cardInfos);
        }
      }
    } else {
      if (fragment.loadingNameText != null)
        fragment.loadingNameText.setText(fragment.getString(R.string.data_error_pop));
    }
  }
}
