/*
 * Loads and pages one ranking for a card id into a RecyclerView whose rows are videos, ads or a
 * trailing loading row. onViewCreated starts the loading animation and asks for page 0. Scrolling
 * down to the last row calls loadMore, which appends the loading row and asks for the next page.
 * Each response goes to VideoSortRankObserver together with this fragment. The loading,
 * loadingMore and noMoreData flags and currentPage are the state shared by loadVideos and
 * loadMore, and loadMore checks them before starting another page.
 */
package com.alnelin.movie.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alnelin.AdService;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.RankContract;
import com.alnelin.ServiceFactory;
import com.alnelin.movie.bean.VideoInfo;
import com.alnelin.movie.ui.VideoDesActivity;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One ranking: its videos page by page (15 a page), with pull to refresh and a loading row at the
 * end while the next page loads. Rows with an ad source other than 0 are ad rows.
 */
public class VideoSortFragment extends Fragment {

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rcv_videos)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_loading)
    LinearLayout mLLLoading;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.tv_loading_name)
    TextView mIvLoadingName;

    VideoSortAdapter adapter = new VideoSortAdapter();
    AnimationDrawable loadingAnim;
    /**
     * Created on the first ad-row bind and reused by every AdsHolder of this fragment.
     */
    AdService adReporter;

    /**
     * Read from the "card_id" argument; it stays 0 when the fragment has no arguments.
     */
    private int cardId;
    /**
     * The ranking's filter, sent as filter_id with every page.
     */
    int page;
    /**
     * The page last asked for; loadMore derives the next page number from it.
     */
    private int currentPage;
    /**
     * Set by loadVideos before each request; loadMore refuses to start while it is true.
     */
    boolean loading = false;
    boolean loadingMore = false;
    /**
     * Cleared whenever page 0 is requested, so a pull to refresh can page again after the end was
     * reached.
     */
    boolean noMoreData = false;

    /**
     * Puts only card_id into the arguments, so a fragment made here reads filter_id as its default
     * of 0.
     */
    public static VideoSortFragment newInstance(int cardId) {
        VideoSortFragment fragment = new VideoSortFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("card_id", cardId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cardId = getArguments().getInt("card_id");
            page = getArguments().getInt("filter_id", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_video_sort_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Drawable drawable = mIvLoading.getBackground();
        // If the background is not an AnimationDrawable, an empty one is started instead, so
        // loadingAnim is never null.
        loadingAnim = drawable instanceof AnimationDrawable ? (AnimationDrawable) drawable : new AnimationDrawable();
        loadingAnim.start();
        mSwipeRefreshLayout.setVisibility(View.GONE);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setOnRefreshListener(new VideoSortRefreshListener(this));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and a last visible position of
                // getItemCount() - 1 means the final row is on screen. For example, with 20 rows,
                // position 19 being visible triggers loadMore.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadMore();
                }
            }
        });
        loadVideos(0, page);
    }

    /**
     * Asks for one page of the ranking; page 0 starts it again.
     */
    void loadVideos(int pageIndex, int filterId) {
        // When offline, no request is made and loading stays false, so a later scroll or tap can
        // try again.
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            // Takes back the loading row that loadMore appended just before calling here.
            if (loadingMore) {
                loadingMore = false;
                adapter.removeItem(adapter.getItemCount() - 1);
            }
            mSwipeRefreshLayout.setRefreshing(false);
            mIvLoadingName.setText(getString(R.string.network_error_pop));
            // Re-enables the panel that clickRefresh made unclickable, so the user can retry.
            mLLLoading.setClickable(true);
            return;
        }
        loading = true;
        if (pageIndex == 0) {
            noMoreData = false;
        }
        // Recorded at request time; loadMore builds the next page number from it.
        currentPage = pageIndex;
        ServiceFactory.create(RankContract.class).fetchRankVideos(cardId, pageIndex, filterId)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new VideoSortRankObserver(this));
    }

    void loadMore() {
        // Any of these blocks another request: a page already on its way, the end of the ranking
        // reached, or the loading panel still on screen.
        if (loading || loadingMore || noMoreData || mLLLoading.getVisibility() == View.VISIBLE) {
            return;
        }
        // With currentPage at 0 after the first load, the next request is Math.max(0, 1) + 1 = 2,
        // and once currentPage is 2 the request after that is 3.
        loadingMore = true;
        // The loading row goes in before the request, so the offline path in loadVideos can remove
        // it as the last item.
        adapter.addLoadingRow();
        // Pages count from 1; the first request sends 0, which the server takes as page 1.
        loadVideos(Math.max(currentPage, 1) + 1, page);
    }

    /**
     * The loading panel retries the first page after a failure.
     */
    @OnClick(R.id.ll_loading)
    void clickRefresh(View view) {
        // Made unclickable so repeated taps do not start more requests; the offline path in
        // loadVideos turns it back on.
        mLLLoading.setClickable(false);
        mIvLoadingName.setText(getString(R.string.per_load_data));
        loadVideos(0, page);
    }

    class VideoSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * A null entry stands for the loading row; every other entry is a video or an ad.
         */
        private final List<VideoInfo> items = new ArrayList<>();

        void setItems(List<VideoInfo> list) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
        }

        /**
         * Replaces the loading row with the new page.
         */
        void appendItems(List<VideoInfo> list) {
            // Only a trailing null is removed, so calling this without a loading row just appends.
            if (items.size() > 0 && items.get(items.size() - 1) == null) {
                items.remove(items.size() - 1);
            }
            if (list != null) {
                items.addAll(list);
            }
            // A full refresh, because one row may have been removed and others added in a single
            // step.
            notifyDataSetChanged();
        }

        void addLoadingRow() {
            items.add(null);
            notifyItemInserted(items.size() - 1);
        }

        /**
         * Out-of-range positions are ignored, so removing at getItemCount() - 1 on an empty list
         * (position -1) does nothing.
         */
        void removeItem(int position) {
            if (position >= 0 && position < items.size()) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Type 2 is the loading row, 1 is an ad (getFrom not 0) and 0 is a plain video;
            // onCreateViewHolder maps these back to holders.
            VideoInfo video = items.get(position);
            if (video == null) {
                return 2;
            }
            return video.getFrom() != 0 ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case 1:
                    return new AdsHolder(inflater.inflate(R.layout.fg_rec_item_ads, parent, false));
                case 2:
                    return new LoadingHolder(inflater.inflate(R.layout.fg_rec_item_video_more, parent, false));
                default:
                    return new VideoViewHolder(inflater.inflate(R.layout.item_rank_video, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof VideoViewHolder) {
                ((VideoViewHolder) holder).bind(items.get(position), position);
            } else if (holder instanceof AdsHolder) {
                ((AdsHolder) holder).bind(items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    class LoadingHolder extends RecyclerView.ViewHolder {
        LoadingHolder(View itemView) {
            super(itemView);
            ((TextView) itemView.findViewById(R.id.fg_home_item_more_text)).setText("加载中...");
        }
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_index)
        TextView mIndex;
        @BindView(R.id.iv_pic)
        ImageView mImage;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_des)
        TextView mDes;
        @BindView(R.id.tv_grade)
        TextView mGrade;
        VideoInfo video;

        VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(VideoInfo video, int position) {
            this.video = video;
            // The shown number is the adapter position plus one, and ad rows count too: with an ad
            // at position 0, the first video sits at position 1 and shows 2.
            mIndex.setText(String.valueOf(position + 1));
            mTitle.setText(video.getTitle());
            mDes.setText(video.getDes());
            mGrade.setText(video.getGrade());
            Glide.with(itemView.getContext()).load(video.getPic())
                    .placeholder(R.drawable.ic_pre_load_img)
                    .error(R.drawable.ic_pre_load_img)
                    .centerCrop()
                    .into(mImage);
        }

        /**
         * Opens the video's detail page.
         */
        void goWebPage(View view) {
            // Does nothing before bind has run or once the fragment has left its activity.
            if (video == null || getActivity() == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), VideoDesActivity.class);
            intent.putExtra("id", video.getId() + "");
            intent.putExtra("index", video.getIndex() + "");
            startActivity(intent);
        }
    }

    class AdsHolder extends RecyclerView.ViewHolder {
        final VideoSortFragment videoSortFragment = VideoSortFragment.this;
        @BindView(R.id.rec_item_ads_view)
        ImageView mAdsView;
        private VideoInfo info;

        AdsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(VideoInfo info) {
            this.info = info;
            // Created lazily and stored on the fragment, so all ad rows share one service.
            if (adReporter == null) {
                adReporter = ServiceFactory.create(AdService.class);
            }
            // Every bind starts a new request, including when a recycled holder is bound again.
            adReporter.getAd(String.valueOf(info.getId()), info.getFrom())
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new VideoSortAdObserver(this, info));
        }

        void OnClick(View view) {
            // Acts only for an ad with a positive image id and a non-empty link.
            if (info != null && info.getAdsImgId() > 0 && !TextUtils.isEmpty(info.getAdsUrl())) {
                AppUtils.openUrlOrDownload(info.getAdsUrl(), info.getDownloadUrl());
            }
        }
    }
}
