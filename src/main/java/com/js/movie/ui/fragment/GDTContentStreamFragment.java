/*
 * Shows a vertical, pull-to-refresh feed of content ads from the com.qq.e ContentAD SDK for one
 * channel. A load starts in one of three ways: when the fragment is first visible and resumed,
 * when the loading panel is tapped, or on a swipe. requestAd picks the page and loadAd hands it to
 * the SDK. Results return through the ContentADListener callbacks, which clear the loading flag,
 * replace or extend adDataList (the same list the adapter renders) and, after a first page, chain
 * a request for page 2. pageNumber, loading and showNoAd are shared between the request methods
 * and the callbacks.
 */
package com.js.movie.ui.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.js.movie.AppContext;
import com.js.movie.R;
import com.js.movie.bean.ControlInfo;
import com.js.movie.ui.adapter.GDTContentStreamAdapter;
import com.js.movie.ui.fragment.nav.HomeRecFragment;
import com.js.movie.util.DividerDecoration;
import com.js.movie.util.Logger;
import com.js.movie.util.NetworkUtil;
import com.js.movie.util.ToastUtil;
import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.contentad.ContentAD;
import com.qq.e.ads.contentad.ContentAdData;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.alnelin.ErrorReporter;
import com.alnelin.WrapperAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Describe gdt 原生模板广告
 */

public class GDTContentStreamFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ContentAD.ContentADListener {
    private static Logger logger = new Logger(HomeRecFragment.class);
    @BindView(R.id.fg_home_rec_recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fg_rec_home_swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingLayout;
    @BindView(R.id.iv_loading)
    ImageView mLoadingView;
    @BindView(R.id.tv_loading_name)
    TextView mErrorText;
    /**
     * Set once any request is made; together with firstLoad it stops onResume and
     * setUserVisibleHint from starting a second automatic load.
     */
    private boolean loadRequested = false;
    private boolean firstLoad = true;
    private GDTContentStreamAdapter adapter;
    private List<ContentAdData> adDataList = new ArrayList<>();
    /**
     * Page to request next; raised to 2 after page 1 loads and lowered again when the SDK reports
     * an error.
     */
    int pageNumber = 1;
    /**
     * True from the loadAD call until a load callback arrives; while set, loadAd does nothing and
     * requestAd keeps the current page.
     */
    boolean loading = false;
    private Context context2;
    private String channelId;

    private ContentAD contentAD;
    /**
     * Set when the SDK returns no ads; while set, loadAd refuses any page other than 1.
     */
    boolean showNoAd = false;

    /**
     * The id is stored under "channelID", read back in onCreate, and parsed as the SDK channel
     * number in loadAd.
     */
    public static GDTContentStreamFragment newInstance(String channelId) {
        Bundle bundle = new Bundle();
        bundle.putString("channelID", channelId);
        GDTContentStreamFragment f = new GDTContentStreamFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_home_rec_layout;
    }

    @Override
    protected void initViews() {
        mErrorText.setText(getString(R.string.per_load_data));
        mLoadingLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner animates only when the view's background is an AnimationDrawable; any other
        // drawable stays static.
        Drawable drawable = mLoadingView.getBackground();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context2, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerDecoration dividerDecoration = new DividerDecoration(getContext(), LinearLayoutManager.VERTICAL);
        dividerDecoration.setDivider(getResources().getDrawable(R.drawable.ic_divider_translate_vectical_8dp));
        mRecyclerView.addItemDecoration(dividerDecoration);
        // The adapter is given adDataList itself, so the callbacks change that list in place and
        // then notify the adapter.
        adapter = new GDTContentStreamAdapter(getActivity(), adDataList);
        WrapperAdapter wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);

        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelId = getArguments().getString("channelID");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-loads only when this page is visible and nothing has been requested yet;
        // setUserVisibleHint handles the case where visibility arrives after resume.
        if (getUserVisibleHint() && !isLoadRequested()) {
            requestAd(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @OnClick({R.id.ll_loading})
    void OnClick(View button) {
        switch (button.getId()) {
            case R.id.ll_loading:
                if (!NetworkUtil.isNetworkAvailable(context2)) {
                    ToastUtil.show(getContext(), "请检查网络链接");
                    return;
                }
                requestAd(false);
                break;
            default:
                break;
        }
    }

    /**
     * Restarts at page 1 unless a load is running. isManualOperation is true only for pull-to-refresh and is passed
     * on to the SDK.
     */
    public void requestAd(boolean isManualOperation) {
        firstLoad = false;
        loadRequested = true;
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            if (!loading) {
                pageNumber = 1;
            }
            loadAd(pageNumber, isManualOperation);
        } else {
            // Without network, the refresh spinner is stopped and the panel text switches to the
            // network error message.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (mLoadingLayout != null) {
                mErrorText.setText(getString(R.string.network_error_pop));
            }
            ToastUtil.show(getContext(), "无法访问网络，请检查网络链接");
        }
    }

    public boolean isLoadRequested() {
        return loadRequested;
    }

    public void loadAd(int pageNumber, boolean isManualOperation) {
        if (!loading) {
            // After a no-ad result, only a first-page request is allowed; later pages show a toast
            // instead.
            if (showNoAd && pageNumber != 1) {
                ToastUtil.show("歇会再刷新吧~");
                return;
            }
            // The SDK object is built once and reused. Its position id comes from the control
            // info's hot channel when that id is non-empty; otherwise the default literal is used.
            if (contentAD == null) {
                ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
                String contentId = "YOUR_GDT_POS_ID";
                if (controlInfo != null && controlInfo.getHotChannel() != null && !TextUtils.isEmpty(controlInfo.getHotChannel().getGdtID())) {
                    contentId = controlInfo.getHotChannel().getGdtID();
                }
                contentAD = new ContentAD(getActivity(), "YOUR_GDT_APP_ID", contentId, this);
            }
            int gdtChannelID = 99;
            // A channel id that does not parse as an int, such as "abc", is reported and 99 is
            // used; "12" becomes 12.
            try {
                gdtChannelID = Integer.valueOf(channelId);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
            // Set before the SDK call so that any loadAd or requestAd made before a callback
            // arrives is ignored.
            loading = true;
            Log.e("text_ad", "loadAD: pageNumber=" + pageNumber + "  channel=" + gdtChannelID + "  isManualOperation+" + isManualOperation);
            contentAD.loadAD(pageNumber, gdtChannelID, isManualOperation);
        }
    }


    @Override
    public void onContentADLoaded(List<ContentAdData> adList) {
        Log.e("text_ad", "onContentADLoaded: 请求到广告" + adList.size() + "条");
        // Moving an ad to the front before trimming keeps one in the list. For example, types
        // [other, other, other, other, other, AD] become [AD, other, other, other, other, other],
        // and then the first four are kept.
        moveAdToFront(adList);
        if (adList.size() > 4) {
            adList = adList.subList(0, 4);
        }
        setNoAdState(false);

        loading = false;
        mSwipeRefreshLayout.setRefreshing(false);
        if (null == adList || adList.size() < 1) {
            return;
        }
        // A successful first page replaces whatever is shown; later pages append.
        if (pageNumber == 1 && adDataList != null && adDataList.size() > 0) {
            adDataList.clear();
            adapter.notifyItemsChanged();
        }
        if (adList.size() > 0) {
            adDataList.addAll(adList);
            mLoadingLayout.setVisibility(View.GONE);
            preloadVideos();
            adapter.notifyItemsChanged();
        }
        // After page 1 loads, pageNumber becomes 2 and page 2 is requested at once with
        // isManualOperation true; loading is already false, so the call goes through. No further
        // page is chained from here.
        if (pageNumber == 1) {
            pageNumber++;
            loadAd(pageNumber, true);
        }
    }

    /**
     * 如果feed广告中夹杂其他item，广告把位置移到最上面
     */
    private void moveAdToFront(List<ContentAdData> adList) {
        if (adList.size() < 1) {
            return;
        }
        for (int i = 0; i < adList.size(); i++) {
            adList.get(i).getType();
            if (adList.get(i).getType() == ContentAdType.AD) {
                Collections.swap(adList, 0, i);
                break;
            }
        }
    }

    @Override
    public void onNoContentAD(int error) {
        Log.e("text_ad", "onNoContentAD:" + error);
        loading = false;
        setNoAdState(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onContentADStatusChanged(ContentAdData currentAd) {
    }


    @Override
    public void onContentADError(ContentAdData currentAd, int error) {
        Log.e("text_ad", "onContentADError:" + error);
        // Steps back one page so the next request asks for the same page again, never going below
        // 1.
        if (pageNumber > 1) {
            pageNumber--;
        }
        loading = false;
        mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onADVideoLoaded(ContentAdData currentAd) {
    }

    /**
     * Walks the whole list, older items included, and asks each AD-type video ad to preload; the
     * cast assumes AD-type items are NativeMediaADData.
     */
    private void preloadVideos() {
        if (adDataList == null || adDataList.isEmpty()) {
            return;
        }
        for (int i = 0; i < adDataList.size(); i++) {
            ContentAdData adData = adDataList.get(i);
            if (adData.getType() == ContentAdType.AD) {
                NativeMediaADData mediaADData = (NativeMediaADData) adData;
                if (mediaADData.isVideoAD()) {
                    mediaADData.preLoadVideo();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context2 = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 若有必要,发起网络请求
            if (!loadRequested && isResumed() && firstLoad) {
                loadRequested = true;
                requestAd(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        requestAd(true);
    }

    /**
     * 广告提示加载完毕
     */
    public void setNoAdState(boolean show) {
        // The adapter does not exist before initViews, but showNoAd is updated either way.
        if (adapter != null) {
            adapter.setLoadFinished(show);
        }
        showNoAd = show;
    }


}
