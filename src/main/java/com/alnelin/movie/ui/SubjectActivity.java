/*
 * Shows subject cards as tabs in a ViewPager, with an overlay for the loading, offline and failed
 * states. onCreate binds the views with ButterKnife, gets the presenter from ServiceFactory and
 * shows the loading state. It then builds an empty adapter and calls loadData. loadData subscribes
 * a SubjectCardObserver to fetchSubjectCard on the io scheduler, with results observed on the main
 * thread. showLoadingState and hideLoading are the package-level ways to change the overlay, and
 * the adapter's setCards fills the tabs.
 */
package com.alnelin.movie.ui;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.R;
import com.alnelin.movie.bean.depot.Card;
import com.alnelin.movie.ui.fragment.SubjectFragment;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.ToastUtils;
import com.alnelin.movie.widget.tab.YJTabLayout;
import com.alnelin.AppStartTracker;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.ServiceFactory;
import com.alnelin.SubjectContract;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SubjectActivity extends AppCompatActivity {


    /**
     * Tab titles come from SubjectPagerAdapter.getPageTitle through setupWithViewPager.
     */
    @BindView(R.id.subject_tab_layout)
    YJTabLayout tabLayout;
    @BindView(R.id.subject_view_pager)
    ViewPager viewPager;
    /**
     * Tapping the overlay calls reLoad in any state, including while a load is already running.
     */
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingView;

    @BindView(R.id.tv_loading_name)
    TextView mLoadText;
    @BindView(R.id.iv_loading)
    ImageView mLaodImg;
    SubjectPagerAdapter cardAdapter;

    private SubjectContract presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_layout);
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        presenter = ServiceFactory.create(SubjectContract.class);
        // The loading state comes first, so the no-network state loadData shows offline stays.
        showLoadState(LOADING);
        setupViewPager();
        AppStartTracker.getInstance().reportPlayEvent(7);
    }

    private void setupViewPager() {
        cardAdapter = new SubjectPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(cardAdapter);
        // The adapter holds no cards at this point, so the tabs stay empty until setCards is
        // called.
        tabLayout.setupWithViewPager(viewPager);
        loadData();
    }



    @OnClick(R.id.tool_bar_arrow)
    public void goBack(View view) {
        finish();
    }

    @OnClick(R.id.ll_loading)
    public void reLoad(View v) {
        loadData();
    }

    @OnClick(R.id.iv_find)
    public void goSearchPage(View view) {
        MobclickAgent.onEvent(this, "search_lyt");
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }

    private void loadData() {
        // When offline, the method shows a toast and the no-network state, and makes no request.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, getString(R.string.network_error_pop));
            showLoadState(NO_NETWORK);
            return;
        }
        if (presenter != null)
            presenter.fetchSubjectCard(this).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(new SubjectCardObserver(this));
    }

    /**
     * Type codes for showLoadState; any other value only makes the overlay visible.
     */
    static final int LOADING = 0;
    static final int NO_NETWORK = 1;
    static final int NO_VIDEO = 2;

    /**
     * LOADING starts the image's background animation if it is an AnimationDrawable. NO_NETWORK
     * and NO_VIDEO replace that background with a fixed 48 dp image. After either of them, a later
     * LOADING finds no animation and only changes the text.
     */
    private void showLoadState(int type) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            switch (type) {
                case LOADING:
                    Drawable drawable = mLaodImg.getBackground();
                    if (drawable != null && drawable instanceof AnimationDrawable) {
                        ((AnimationDrawable) drawable).start();
                    }
                    mLoadText.setText("数据加载中...");
                    break;
                case NO_NETWORK:
                    mLaodImg.setBackgroundResource(R.drawable.img_empty_no_network);
                    mLaodImg.getLayoutParams().width = DeviceUtils.dpToPx(this, 48);
                    mLaodImg.getLayoutParams().height = DeviceUtils.dpToPx(this, 48);
                    mLaodImg.requestLayout();
                    mLoadText.setText("网络链接不可用...");
                    break;
                case NO_VIDEO:
                    mLaodImg.setBackgroundResource(R.drawable.img_empty_no_video);
                    mLaodImg.getLayoutParams().width = DeviceUtils.dpToPx(this, 48);
                    mLaodImg.getLayoutParams().height = DeviceUtils.dpToPx(this, 48);
                    mLaodImg.requestLayout();
                    mLoadText.setText("数据加载失败,点击重试...");
                    break;
            }
        }
    }

    static void showLoadingState(SubjectActivity activity, int type) {
        activity.showLoadState(type);
    }

    final void hideLoading() {
        if (mLoadingView != null) {
            // INVISIBLE, unlike GONE, keeps the overlay's layout space.
            mLoadingView.setVisibility(View.INVISIBLE);
        }
    }

    class SubjectPagerAdapter extends FragmentPagerAdapter {
        private List<Card> cards;
        /**
         * Keyed by position and never cleared. After setCards with a new list, positions already
         * created keep the card_id they were built with.
         */
        private Map<Integer, SubjectFragment> fragmentCache = new ConcurrentHashMap<>();

        public SubjectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            SubjectFragment fragment;
            if (fragmentCache.containsKey(position))
                fragment = fragmentCache.get(position);
            else {
                fragment = new SubjectFragment();
                Bundle bundle = new Bundle();
                Card card = getCard(position);
                // The card id string is parsed as an int; a non-numeric id throws
                // NumberFormatException, and -1 marks that no cards are set.
                bundle.putInt("card_id", card != null ? Integer.parseInt(card.getId()) : -1);
                fragment.setArguments(bundle);
                fragmentCache.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return cards != null ? cards.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Needs a position inside the list; an out-of-range position throws from List.get.
            return cards != null ? cards.get(position).getTitle() : "";
        }

        public Card getCard(int position) {
            return cards != null ? cards.get(position) : null;
        }

        public void setCards(List<Card> cards) {
            // Stores the caller's list as given and rebuilds the tabs.
            this.cards = cards;
            notifyDataSetChanged();
        }
    }
}
