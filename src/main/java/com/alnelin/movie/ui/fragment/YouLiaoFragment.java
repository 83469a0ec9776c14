/*
 * Builds the feed tabs from a card list fetched from the server. onViewCreated calls loadCards,
 * which signs the request with the current time and sends it; the response goes to
 * YouLiaoCardObserver with this fragment. A tap on the error layout hides it and fetches the cards
 * again, and CardPagerAdapter turns each card into a page by its id.
 */
package com.alnelin.movie.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.ReportApi;
import com.alnelin.ServiceFactory;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.bean.depot.Card;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.SignUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The news tab: one tab per feed card. Card 25 is the short video feed (VideoFragment); the others
 * are news and image-set feeds (FLFragment) of that category.
 */
public class YouLiaoFragment extends Fragment {

    @BindView(R.id.tab_layout)
    com.alnelin.movie.widget.tab.YJTabLayout yjTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_loading)
    View mErrorLoadLayout;

    CardPagerAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_youliao_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadCards();
    }

    private void loadCards() {
        long time = System.currentTimeMillis();
        // The millisecond time is concatenated with the stored secret before signing, and the same
        // time value is sent alongside the signature.
        String sign = SignUtil.sign(time + StoragePaths.apiSecret);
        // Also sends the platform name, the SDK level as a string and the app's version name.
        ServiceFactory.create(ReportApi.class)
                .fetchBaiduCard("Android", String.valueOf(Build.VERSION.SDK_INT),
                        AppUtils.getVersionName(getActivity()), time, sign)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new YouLiaoCardObserver(this));
    }

    @OnClick(R.id.rl_loading)
    void onReload() {
        // Hidden first so the error layout does not stay on screen while the retry runs.
        mErrorLoadLayout.setVisibility(View.GONE);
        loadCards();
    }

    class CardPagerAdapter extends FragmentPagerAdapter {
        private final List<Card> cards = new ArrayList<>();

        CardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The list must not be null, because addAll would throw on it.
         */
        void setCards(List<Card> list) {
            cards.clear();
            cards.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            Card card = cards.get(position);
            // Ids are compared as strings, and this check comes before any parsing.
            if ("25".equals(card.getId())) {
                return new VideoFragment();
            }
            // Every other id must be numeric: "7" gives FLFragment.newInstance(7), while a
            // non-numeric id makes parseInt throw.
            return FLFragment.newInstance(Integer.parseInt(card.getId()));
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles come from the cards in the same order as the pages.
            return cards.get(position).getTitle();
        }
    }
}
