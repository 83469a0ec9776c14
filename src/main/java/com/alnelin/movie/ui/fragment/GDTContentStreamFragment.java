/*
 * Shows one channel's content stream from the ContentAD SDK in a pull-to-refresh list, with a
 * loading and error panel until the first items arrive. Loads start from loadAd, which is reached
 * from onResume or setUserVisibleHint when the page becomes visible, from a swipe refresh, or from
 * tapping the panel; loadAd picks the page and loadAdPage issues the SDK request. The SDK answers
 * through the ContentADListener callbacks, which clear isLoading and stop the spinner. A
 * successful page 1 replaces the list and immediately requests page 2, while a later page is
 * appended. adDataList is shared with the adapter, so it is edited in place and each change is
 * followed by notifyDataSetChanged.
 */
package com.alnelin.movie.ui.fragment;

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

import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.contentad.ContentAD;
import com.qq.e.ads.contentad.ContentAdData;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.alnelin.ErrorReporter;
import com.alnelin.R;
import com.alnelin.WrapperAdapter;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.ControlInfo;
import com.alnelin.movie.ui.adapter.GDTContentStreamAdapter;
import com.alnelin.movie.ui.fragment.nav.HomeRecFragment;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.DividerDecoration;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GDTContentStreamFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        ContentAD.ContentADListener {
    private static AppLogger logger = new AppLogger(HomeRecFragment.class);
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

    private Context context;
    private GDTContentStreamAdapter adapter;
    private String channelId;
    //是否已经请求过加载
    private boolean loadRequested = false;
    //loadAD 尚未被触发过
    private boolean pendingFirstLoad = true;

    private ContentAD contentAD;
    private List<ContentAdData> adDataList = new ArrayList<>();

    /**
     * Reset to 1 by loadAd when no load is running, raised to 2 after page 1 succeeds, and stepped
     * back on error but never below 1.
     */
    int pageNumber = 1;//初次加载和首页刷新，从第1页开始请求数据
    boolean isLoading = false;//正在请求或者刷新中
    //没有更多广告时为 true，此时不再请求后续页
    boolean refreshHint = false;

    /**
     * The channel id is stored under the "channelID" argument key, which onCreate reads back;
     * loadAdPage later parses it as an integer.
     */
    public static GDTContentStreamFragment newInstance(String channelId) {
        Bundle bundle = new Bundle();
        bundle.putString("channelID", channelId);
        GDTContentStreamFragment fragment = new GDTContentStreamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelId = getArguments().getString("channelID");
    }

    @Override
    protected void initData() {
        // Puts the panel into its loading state; the spinner animation is started only when the
        // image's background is an AnimationDrawable.
        mErrorText.setText(getString(R.string.per_load_data));
        mLoadingLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        Drawable background = mLoadingView.getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }
        initRecyclerView();
    }

    /**
     * The adapter receives adDataList itself, so the SDK callbacks change the shown rows by
     * editing that list and notifying the inner adapter; context here is the one saved in
     * onAttach.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerDecoration dividerDecoration = new DividerDecoration(getContext(), 1);
        dividerDecoration.setDrawable(getResources().getDrawable(R.drawable.ic_divider_translate_vectical_8dp));
        mRecyclerView.addItemDecoration(dividerDecoration);
        adapter = new GDTContentStreamAdapter(getActivity(),adDataList);
        WrapperAdapter wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.addOnScrollListener(new GDTContentScrollListener(this));
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fg_home_rec_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the case where the page was already marked visible before it resumed;
        // loadRequested keeps a later resume from loading again.
        if (getUserVisibleHint() && !isLoadRequested()) {
            loadAd(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @OnClick({ R.id.ll_loading })
    void OnClick(View view) {
        switch (view.getId()) {
            // Tapping the panel retries only when a network is available; otherwise it just shows
            // a toast.
            case R.id.ll_loading://网络错误时点击空白重新链接
                if (NetworkUtils.isNetworkConnected(context)) {
                    loadAd(false);
                } else {
                    ToastUtils.showToast(getContext(), "请检查网络链接");
                }
                break;
        }
    }

    /**
     * isManualOperation is passed through to the SDK's loadAD: a swipe refresh passes true, while
     * automatic and tap-to-retry loads pass false.
     */
    public void loadAd(boolean isManualOperation) {
        pendingFirstLoad = false;
        loadRequested = true;
        if (NetworkUtils.isNetworkConnected(getContext())) {
            // While a request is in flight pageNumber is left alone, and loadAdPage then returns
            // without doing anything because isLoading is still true; for example, a swipe during
            // the page-2 request changes nothing.
            if (!isLoading) {
                pageNumber = 1;
            }
            loadAdPage(pageNumber, isManualOperation);
        } else {
            // The views are null-checked because their bindings can be cleared while the fragment
            // object still exists.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (mLoadingLayout != null) {
                mErrorText.setText(getString(R.string.network_error_pop));
            }
            ToastUtils.showToast(getContext(), "无法访问网络，请检查网络链接");
        }
    }

    public boolean isLoadRequested() {
        return loadRequested;
    }

    public void loadAdPage(int pageNumber, boolean isManualOperation) {
        if (!isLoading) {
            // A previous empty result (refreshHint) blocks every page except page 1, so a refresh
            // can still run while a request for more pages only shows a toast.
            if (refreshHint && pageNumber != 1) {//没有更多广告时不再加载后续页
                ToastUtils.showToast("歇会再刷新吧~");
            } else {
                // The ContentAD is built once, on the first request, and reused for all later
                // pages and refreshes. Its position id is replaced by the hot channel's GDT id
                // when the control info has a non-empty one.
                if (null == contentAD) {
                    String channelGdtId = "YOUR_GDT_POS_ID";
                    ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
                    if (controlInfo != null && controlInfo.getHotChannel() != null && !TextUtils.isEmpty(controlInfo.getHotChannel().getGdtID())) {
                        channelGdtId = controlInfo.getHotChannel().getGdtID();
                    }
                    contentAD = new ContentAD(getActivity(), "YOUR_GDT_APP_ID", channelGdtId, this);
                }
                int channel = 99;
                // A channelId that does not parse as an integer is reported, and the request goes
                // out with channel 99 instead.
                try {
                     channel = Integer.valueOf(channelId);
                }catch (Exception e){
                    ErrorReporter.report(e);
                }

                // isLoading is set before the SDK call and cleared only by onContentADLoaded,
                // onNoContentAD or onContentADError, so until one of them runs every loadAdPage
                // call is ignored.
                isLoading = true;
                Log.e("text_ad", "loadAD: pageNumber=" + pageNumber + "  channel=" + channel + "  isManualOperation+" + isManualOperation);
                contentAD.loadAD(pageNumber, channel, isManualOperation);
            }
        }
    }


    /*
     * 广告内容返回
     * */
    @Override
    public void onContentADLoaded(List<ContentAdData> adList) {
        Log.e("text_ad", "onContentADLoaded: 请求到广告" + adList.size() + "条");
        // Worked example: page 1 returns 6 items, and the first AD-type item is at index 3. That
        // item is swapped to index 0, the list is cut to its first 4, the old rows are cleared and
        // the 4 are appended. pageNumber then becomes 2, and page 2 is requested with
        // isManualOperation true. A page-2 result is appended and starts no further request.
        moveAdFirst(adList);//暂时先把广告移到第一条
        if(adList.size()>4) {
            adList = adList.subList(0, 4);/** 只取前4条广告*/
        }
        setAdapterEmpty(false);//有广告返回，取消空状态
        // isLoading must be false before the page-2 request at the end of this method; otherwise
        // loadAdPage would skip it.
        isLoading = false;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (null == adList || adList.size() < 1) {
            return;
        }
        // Page 1 is a fresh load or a refresh, so existing rows are dropped before the new ones
        // are added.
        if (pageNumber == 1) {
            if (adDataList != null && adDataList.size() > 0) {
                adDataList.clear();//如果是主动刷新，先清空列表数据
                adapter.notifyDataSetChanged();
            }
        }
        if (adList.size() > 0) {
            adDataList.addAll(adList);//获取到的数据全部添加
            if (mLoadingLayout != null) {
                mLoadingLayout.setVisibility(View.GONE);
            }
            // Preloading walks the whole list, not only the new items, so items from earlier pages
            // are visited again.
            preloadVideoAds();
            adapter.notifyDataSetChanged();
        }
        if (pageNumber == 1) {
            pageNumber ++;//第一页刷新成功，操作第二页
            loadAdPage(pageNumber,true);//请求第二页
        }
    }

    /**
     * Only the first item of type AD is moved, by swapping it with index 0, so the item that was
     * first takes its old place; a list with no AD item is left unchanged.
     */
    private void moveAdFirst(List<ContentAdData> adList) {//广告移到第一条
        if (null == adList || adList.size() < 1) {
            return;
        }
        for (int i = 0; i < adList.size(); i++) {
            ContentAdData data = adList.get(i);
            boolean bl1 = data.getType() == ContentAdType.AD;
            if (bl1) {
                Collections.swap(adList, 0, i);
                return;
            }
        }
    }


    @Override
    public void onNoContentAD(int errorCode) {
        Log.e("text_ad", "onNoContentAD:" + errorCode);
        // pageNumber is not rolled back here, and setAdapterEmpty(true) sets refreshHint, which
        // blocks pages other than 1 until a load returns content again.
        isLoading = false;
        setAdapterEmpty(true);//刷新完成或者加载更多没有广告显示提示
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onContentADStatusChanged(ContentAdData adData) {

    }

    @Override
    public void onContentADError(ContentAdData adData, int errorCode) {
        Log.e("text_ad", "onContentADError:" + errorCode);
        // Steps pageNumber back by one but never below 1; for example, 2 becomes 1 and 1 stays 1.
        if (pageNumber > 1) {
            pageNumber--;
        }
        isLoading = false;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onADVideoLoaded(ContentAdData contentAdData) {

    }

    //预加载视频广告
    private void preloadVideoAds() {
        // Items of type AD are treated as NativeMediaADData, and only those that report a video
        // are asked to preload it.
        if (adDataList != null && !adDataList.isEmpty()) {
            for (int i = 0; i < adDataList.size(); i++) {
                ContentAdData contentAdData = adDataList.get(i);
                if (contentAdData.getType() == ContentAdType.AD) {
                    NativeMediaADData ad = (NativeMediaADData) contentAdData;
                    if (ad.isVideoAD()) {
                        ad.preLoadVideo();
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // All four conditions must hold: visible, not yet requested, resumed, and no load started
        // before. onResume handles the order where the page becomes visible before it resumes.
        if (isVisibleToUser && !loadRequested && isResumed() && pendingFirstLoad) {
            loadRequested = true;
            loadAd(false);
        }
    }


    @Override
    public void onRefresh() {
        loadAd(true);
    }

    /**
     * refreshHint follows the adapter's empty flag, and it is set even when the adapter has not
     * been created yet.
     */
    public void setAdapterEmpty(boolean emptyOrNo) {
        if (null != adapter) {
            adapter.setEmpty(emptyOrNo);
        }
        refreshHint = emptyOrNo;
    }

}
