package com.js.movie.ui.fragment;

import android.view.View;
import com.js.movie.R;
import com.js.movie.bean.RankCardResult;
import com.js.movie.bean.WebCardInfo;
import com.alnelin.ErrorReporter;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SortHomeRankObserver implements Observer {
    final SortHomeFragment fragment;

    SortHomeRankObserver(SortHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object o) {
        handleRankCards((RankCardResult) o);
    }

    public void handleRankCards(RankCardResult result) {
        // Skipped when the fragment is detached, because getString and the views need an attached
        // fragment.
        if (this.fragment.isAdded()) {
            if (result.getStatus() == 0) {
                List<WebCardInfo> cardInfos = result.getWebCard();
                if (cardInfos != null && cardInfos.size() > 0) {
                    this.fragment.webCards = cardInfos;
                    this.fragment.loader.stop();
                    this.fragment.mLLLoading.setVisibility(View.GONE);
                    this.fragment.mViewPager.setVisibility(View.VISIBLE);
                    this.fragment.mTabLayout.setVisibility(View.VISIBLE);
                    this.fragment.pagerAdapter = this.fragment.new SortPagerAdapter(this.fragment.getChildFragmentManager());
                    this.fragment.mViewPager.setAdapter(this.fragment.pagerAdapter);
                    // setupWithViewPager must come after setAdapter so the tabs are built from the
                    // adapter just installed.
                    this.fragment.mTabLayout.setupWithViewPager(this.fragment.mViewPager);
                    this.fragment.mViewPager.addOnPageChangeListener(new SortHomePageChangeListener(this));
                    return;
                }
            }
            // Reached for a non-zero status and also for status 0 with a null or empty card list.
            this.fragment.mIvLoadingName.setText(this.fragment.getString(R.string.data_error_pop));
            this.fragment.mLLLoading.setClickable(true);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The error is reported even when the fragment is detached; only the UI update is skipped.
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
