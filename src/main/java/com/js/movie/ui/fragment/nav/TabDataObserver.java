/*
 * Gets the tab data for the home screen. On the first non-empty result it fills the fragment's
 * card list, saves the cards through CardHelp, swaps the loading view for the tab bar and gives
 * the cards to the pager. A later result only refreshes the list and the saved cards. Errors are
 * reported and turned into a network or data error message while nothing is shown yet.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;
import com.js.movie.R;
import com.js.movie.bean.TabBean;
import com.js.movie.db.bean.CardInfo;
import com.js.movie.db.help.CardHelp;
import com.js.movie.util.NetworkUtil;
import com.alnelin.ErrorReporter;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TabDataObserver
  implements Observer<TabBean>
{
  final HomeDataFragment fragment;
  
  TabDataObserver(HomeDataFragment paramHomeDataFragment)
  {
    this.fragment = paramHomeDataFragment;
  }
  
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable paramThrowable)
  {
    // Every error is reported. The message is changed only if no cards have loaded yet and the
    // fragment is attached.
    ErrorReporter.reportError(paramThrowable);
    if ((!this.fragment.hasCards) && (this.fragment.loadingNameText != null) && (this.fragment.getHost() != null)) {
      // With no network the network-error text is shown, and otherwise the data-error text.
      if (!NetworkUtil.isNetworkAvailable(this.fragment.context))
      {
        if (this.fragment.loadingNameText != null) {
          this.fragment.loadingNameText.setText(this.fragment.getString(R.string.network_error_pop));
        }
      }
      else if (this.fragment.loadingNameText != null) {
        this.fragment.loadingNameText.setText(this.fragment.getString(R.string.data_error_pop));
      }
    }
  }
  
  @Override
  public void onNext(TabBean paramTabBean)
  {
    showCards(paramTabBean);
  }
  
  @Override
  public void onSubscribe(Disposable paramDisposable) {}
  
  public void showCards(TabBean paramTabBean)
  {
    // A detached fragment ignores the result completely.
    if (this.fragment.getHost() == null) {
      return;
    }
    List<CardInfo> localList = null;
    // A null bean, a null list or an empty list all count as no data and lead to the error text.
    if ((paramTabBean != null) && (paramTabBean.getCards() != null) && (paramTabBean.getCards().size() > 0)) {
      localList = paramTabBean.getCards();
    }
    if (localList != null)
    {
      // The list is replaced rather than added to, so duplicates from repeated results do not pile
      // up.
      this.fragment.cardList.clear();
      this.fragment.cardList.addAll(localList);
      CardHelp.HELP.add(localList);
      // hasCards makes sure the layout setup below happens only once. Later results skip it even
      // if the card count changes.
      if (!this.fragment.hasCards)
      {
        this.fragment.hasCards = true;
        this.fragment.loadingView.setVisibility(View.GONE);
        this.fragment.mSearchTabLayout.setVisibility(View.VISIBLE);
        // Five or fewer cards set tab mode 1, and six or more set mode 0.
        if (localList.size() <= 5) {
          this.fragment.mTabLayout.setTabMode(1);
        } else {
          this.fragment.mTabLayout.setTabMode(0);
        }
        if (this.fragment.pagerAdapter != null)
        {
          // The offscreen limit equals the card count, so the pager keeps every card's page alive.
          // For example, 8 cards gives a limit of 8.
          this.fragment.mViewPager.setOffscreenPageLimit(localList.size());
          this.fragment.pagerAdapter.setCards(localList);
        }
      }
    }
    else if (this.fragment.loadingNameText != null)
    {
      // This message is shown even after cards have loaded, whenever a later result has no cards.
      this.fragment.loadingNameText.setText(this.fragment.getString(R.string.data_error_pop));
    }
  }
}
