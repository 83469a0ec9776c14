/*
 * Starts the loading animation and fetches the ranking cards once the view is created, and
 * SortHomeRankObserver gets the result on the main thread. While a load runs, the pager and tabs
 * are hidden and the loading panel shows but ignores taps. With no network, the panel shows the
 * network error text and becomes tappable, so a tap calls loadCards again. SortPagerAdapter reads
 * webCardList, so that list must be set before the adapter is attached.
 */
package com.alnelin.movie.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.RankContract;
import com.alnelin.ServiceFactory;
import com.alnelin.movie.bean.WebCardInfo;
import com.alnelin.movie.ui.SearchActivity;
import com.alnelin.movie.util.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * The rankings: one tab per ranking card, each a VideoSortFragment. A failed load leaves a message
 * on the loading panel, which then retries when tapped.
 */
public class SortHomeFragment extends Fragment {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.ll_loading)
    LinearLayout mLLLoading;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.tv_loading_name)
    TextView mIvLoadingName;

    SortPagerAdapter pagerAdapter;
    List<WebCardInfo> webCardList;
    /**
     * The loading animation, stopped once the cards are shown.
     */
    AnimationDrawable player;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_sort_home_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Drawable drawable = mIvLoading.getBackground();
        // A background that isn't an AnimationDrawable is replaced by an empty one, so player is
        // never null and start needs no check.
        player = drawable instanceof AnimationDrawable ? (AnimationDrawable) drawable : new AnimationDrawable();
        loadCards();
    }

    private void loadCards() {
        mViewPager.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);
        mLLLoading.setVisibility(View.VISIBLE);
        // Taps are ignored while loading so that a retry cannot start a second request.
        mLLLoading.setClickable(false);
        player.start();
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            mIvLoadingName.setText(getString(R.string.network_error_pop));
            // Making the panel tappable is what lets clickRefresh retry.
            mLLLoading.setClickable(true);
            return;
        }
        mIvLoadingName.setText(getString(R.string.per_load_data));
        ServiceFactory.create(RankContract.class).fetchRankCard(0)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new SortHomeRankObserver(this));
    }

    @OnClick(R.id.ll_loading)
    void clickRefresh(View view) {
        loadCards();
    }

    @OnClick(R.id.tool_bar_arrow)
    void goBack(View view) {
        // getActivity is null once the fragment is detached, so the guard avoids a crash on a late
        // tap.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.iv_find)
    void goSearchPage(View view) {
        // The analytics event is logged before the search screen opens.
        MobclickAgent.onEvent(getContext(), "search_lyt");
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    /**
     * One ranking per card, titled by the card.
     */
    class SortPagerAdapter extends FragmentPagerAdapter {
        SortPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds the ranking page from the card's id; FragmentPagerAdapter calls this only for
            // a position that has no fragment yet.
            return VideoSortFragment.newInstance(webCardList.get(position).getId());
        }

        @Override
        public int getCount() {
            // A null list gives no pages, so the pager can be attached before the cards arrive.
            return webCardList == null ? 0 : webCardList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Runs only for positions below getCount, so webCardList is non-null here.
            return webCardList.get(position).getTitle();
        }
    }
}
