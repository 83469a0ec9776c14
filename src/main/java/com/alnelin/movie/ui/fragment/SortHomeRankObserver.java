/*
 * Builds the category ranking screen when the rank card list arrives. A status 0 reply with at
 * least one web card stores the cards on the fragment and swaps the loading layout for the pager
 * and tabs. It then creates the pager adapter, links the tabs to the pager and starts logging page
 * selections. Any other reply, or an error, leaves the loading layout up with an error text and
 * makes it clickable for a retry. Nothing on screen changes once the fragment is detached.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;
import com.alnelin.ErrorReporter;
import com.alnelin.R;
import com.alnelin.movie.bean.RankCardResult;
import com.alnelin.movie.bean.WebCardInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class SortHomeRankObserver implements Observer<RankCardResult> {
    final SortHomeFragment fragment;

    SortHomeRankObserver(SortHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(RankCardResult result) {
        this.showRankCards(result);
    }

    public void showRankCards(RankCardResult result) {
        if (this.fragment.isAdded()) {
            if (result.getStatus() == 0) {
                List<WebCardInfo> webCards = result.getWebCard();
                if (webCards != null && webCards.size() > 0) {
                    // The list is stored before SortPagerAdapter is created below.
                    this.fragment.webCardList = webCards;
                    // Stops the loading player and hides the loading layout
                    // before showing the pager and tabs.
                    this.fragment.player.stop();
                    this.fragment.mLLLoading.setVisibility(View.GONE);
                    this.fragment.mViewPager.setVisibility(View.VISIBLE);
                    this.fragment.mTabLayout.setVisibility(View.VISIBLE);
                    // TabLayout.setupWithViewPager builds the tabs from the pager's current
                    // adapter, so the adapter must be set first.
                    this.fragment.pagerAdapter = this.fragment.new SortPagerAdapter(this.fragment.getChildFragmentManager());
                    this.fragment.mViewPager.setAdapter(this.fragment.pagerAdapter);
                    this.fragment.mTabLayout.setupWithViewPager(this.fragment.mViewPager);
                    this.fragment.mViewPager.addOnPageChangeListener(new SortPageChangeListener(this));
                    return;
                }
            }

            // Reached for a non-zero status or an empty or null card list, because the success
            // path returns early.
            this.fragment.mIvLoadingName.setText(this.fragment.getString(R.string.data_error_pop));
            this.fragment.mLLLoading.setClickable(true);
        }

    }

    @Override
    public void onError(Throwable e) {
        // The error is reported even when the fragment is no longer added.
        ErrorReporter.report(e);
        if (this.fragment.isAdded()) {
            this.fragment.mIvLoadingName.setText(this.fragment.getString(R.string.network_error_pop));
            this.fragment.mLLLoading.setClickable(true);
        }

    }

    @Override
    public void onComplete() {
    }
}
