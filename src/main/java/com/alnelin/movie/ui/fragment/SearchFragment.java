/*
 * Shows search results for a keyword in a list built in code, with an ad row at the top and a row
 * that opens the feedback page at the bottom. The keyword comes from the "key" argument or from
 * setKeyword. onViewCreated and retrySearch call searchVideos, which drops repeat requests for the
 * same keyword within 500 ms. Accepted requests run on an IO scheduler and are observed on the
 * main thread by a SearchResultObserver. VideoAdapter maps each SVideo to one of three row types,
 * and its ad row calls loadSearchAds and loadAds, which read ad settings from the app context and
 * load a native ad into that row.
 */
package com.alnelin.movie.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.NativeAdHelper;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.SearchApi;
import com.alnelin.StatisticsReporter;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.bean.AdsInfo;
import com.alnelin.movie.bean.ControlInfo;
import com.alnelin.movie.bean.search.SVideo;
import com.alnelin.movie.ui.VideoDesActivity;
import com.alnelin.movie.ui.WebActivity;
import com.alnelin.movie.util.DividerDecoration;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.widget.RecImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment {
    /**
     * Time of the last accepted or ignored search, in ms since the epoch; together with
     * lastSearchKeyword it drives the 500 ms repeat check.
     */
    long lastSearchTime;
    private String lastSearchKeyword;

    VideoAdapter adapter;
    private String keyword;
    private RecyclerView resultList;
    TextView emptyView;
    private SearchApi searchApi;
    private AdsInfo searchAds;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads the keyword once at creation; with no arguments keyword stays null, and
            // onViewCreated then starts no search.
            keyword = getArguments().getString("key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is built in code: a FrameLayout whose second child, the empty-state text, sits
        // on top of the result list and covers it fully.
        FrameLayout frameLayout = new FrameLayout(container.getContext());
        resultList = new RecyclerView(container.getContext());
        emptyView = new TextView(container.getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextSize(16);
        emptyView.setTextColor(getResources().getColor(R.color.colorAccent));
        emptyView.setText("没有搜索到影片？快去求片");
        // INVISIBLE rather than GONE keeps its full-size layout; nothing in this class makes it
        // visible.
        emptyView.setVisibility(View.INVISIBLE);
        emptyView.setOnClickListener(new SearchFragmentWebClickListener(this));
        resultList.setBackgroundColor(Color.WHITE);
        frameLayout.addView(resultList);
        frameLayout.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The adapter starts empty, so the list shows no rows until setVideos is called.
        adapter = new VideoAdapter();
        // 1: vertical list orientation
        DividerDecoration divider = new DividerDecoration(view.getContext(), 1);
        divider.setDrawable(getResources().getDrawable(R.drawable.ic_divider_horizontial_line_1dp));
        resultList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        resultList.setItemAnimator(new DefaultItemAnimator());
        resultList.addItemDecoration(divider);
        resultList.setAdapter(adapter);
        // Runs only when a keyword came from the arguments or setKeyword was called before the
        // view was created.
        if (!TextUtils.isEmpty(keyword)) {
            searchVideos(keyword);
        }
    }

    private void searchVideos(String keyword) {
        searchApi = ServiceFactory.create(SearchApi.class);
        // Ignore a search for the same keyword started within 500 ms of the previous one
        if (System.currentTimeMillis() - lastSearchTime < 500 && TextUtils.equals(keyword, lastSearchKeyword)) {
            // An ignored call still moves lastSearchTime forward. Calls for the same keyword 300 ms
            // apart are all dropped after the first until a gap of 500 ms occurs.
            lastSearchTime = System.currentTimeMillis();
            return;
        }
        lastSearchTime = System.currentTimeMillis();
        lastSearchKeyword = keyword;

        // Captured after the repeat check, so only accepted searches get a start time; it is
        // passed to the observer along with this fragment.
        final long timestamp = System.currentTimeMillis();
        searchApi.search(getContext(), keyword)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new SearchResultObserver(this, timestamp));
    }

    /**
     * Only stores the keyword; no search starts until retrySearch runs or the view is created
     * again.
     */
    public void setKeyword(String key) {
        keyword = key;
    }

    /**
     * Goes through searchVideos, so a retry for the same keyword within 500 ms of the last call is
     * dropped.
     */
    public void retrySearch() {
        if (!TextUtils.isEmpty(keyword)) {
            searchVideos(keyword);
        }
    }
    class VideoAdapter extends RecyclerView.Adapter {
        private List<SVideo> videos = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            SVideo svideos = videos.get(position);
            if (svideos != null) {
                // Row types: "ads" maps to 1, "more" to 3, and any other type, null included, to
                // 2. A null list entry falls back to the default type 0, which onCreateViewHolder
                // also treats as a video row.
                return "ads".equals(svideos.getType()) ? 1 : "more".equals(svideos.getType()) ? 3 : 2;
            }
            return super.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_model_ads, parent, false);
                viewHolder = new VideoAdapter.AdsHolder(view);
            } else if (viewType == 3) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_more, parent, false);
                viewHolder = new SearchMoreHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_video, parent, false);
                viewHolder = new VideoHolder(view);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A video row bound to a null entry keeps what it showed before, since bindVideo skips
            // null.
            if (holder instanceof VideoHolder) {
                ((VideoHolder) holder).bindVideo(videos.get(position));
            }
            // SearchMoreHolder needs no per-position binding, so only video and ad rows are
            // handled here.
            if (holder instanceof AdsHolder) {
                ((AdsHolder) holder).refreshAds();
            }
        }

        @Override
        public int getItemCount() {
            return videos != null ? videos.size() : 0;
        }

        /**
         * Example: three results give five rows, with the ad at 0, the videos at 1 to 3 and the
         * "more" row at 4. An empty list still gives two rows, and null gives none.
         */
        public void setVideos(List<SVideo> videos) {
            this.videos.clear();
            if (videos != null) {
                // Ad slot goes first, the "more" entry last
                this.videos.addAll(videos);
                SVideo ads = new SVideo();
                ads.setType("ads");
                this.videos.add(0, ads);
                SVideo video = new SVideo();
                video.setType("more");
                this.videos.add(video);
            }
            // notifyDataSetChanged rebinds every row, so the ad row loads its ad again.
            notifyDataSetChanged();
        }

        class AdsHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rl_search_result_ads)
            RelativeLayout mSearchResultAds;

            public AdsHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Delegates to the fragment's loadSearchAds, which leaves the row empty when no ad
             * settings exist.
             */
            public void refreshAds() {
                loadSearchAds(this);
            }
        }

        class SearchMoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public SearchMoreHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", ServerUrls.feedbackUrl);
                startActivity(intent);
            }
        }

        class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.fg_rec_content_title1)
            TextView mTitle;
            @BindView(R.id.subject_detail_actor)
            TextView mActor;
            @BindView(R.id.subject_detail_genres)
            TextView mGenres;
            @BindView(R.id.fg_rec_content_img1)
            RecImageView imageView;

            SVideo currentVideo;

            public VideoHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            /**
             * A null video leaves the row's views and currentVideo as they were after the last
             * bind.
             */
            public void bindVideo(SVideo video) {
                if (video != null) {
                    currentVideo = video;
                    // Builds the detail line as type, time and area joined by " · "; the cast goes
                    // into mGenres after a fixed label.
                    mActor.setText(video.getType() + " · " + video.getTime() + " · " + video.getArea());
                    mGenres.setText("演员: " + video.getActor());
                    mTitle.setText(video.getTitle());
                    imageView.setReadText(video.getUpdate(), video.getScore());
                    Glide.with(itemView.getContext())
                            .load(video.getImg())
                            .centerCrop()
                            .into(imageView);
                }
            }

            @Override
            public void onClick(View v) {
                // Clicks are ignored once the fragment has no activity; otherwise the search is
                // reported with the keyword and the video's id, title and Qkid before the detail
                // screen opens.
                if (getActivity() != null) {
                    StatisticsReporter.getInstance().reportSearchClick(keyword, currentVideo.getId(), currentVideo.getTitle(), currentVideo.getQkid());
                    Intent intent = new Intent(getActivity(), VideoDesActivity.class);
                    // Concatenating with an empty string makes the id extra a String, not a
                    // number.
                    intent.putExtra("id", currentVideo.getId() + "");
                    intent.putExtra("index", "1");
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Reads ad settings from the app-wide control info. If that info or its search_ads entry is
     * null, nothing loads and any ad already in the row stays. When control info exists, searchAds
     * is overwritten even with null.
     */
    private void loadSearchAds(VideoAdapter.AdsHolder adsHolder) {
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (controlInfo != null) {
            searchAds = controlInfo.getSearch_ads();
            if (searchAds != null) {
                loadAds(searchAds, adsHolder);
            }
        }
    }

    final void loadAds(AdsInfo adsInfo, VideoAdapter.AdsHolder adsHolder) {
        String gdtId = adsInfo.getGdtID();
        // An empty id falls back to a fixed default placement id.
        if (StringUtils.isEmpty(gdtId)) {
            gdtId = "YOUR_GDT_PLACEMENT_ID";
        }
        // Clearing the container first keeps a rebound ad row from holding an old ad beside the
        // new one.
        if (adsHolder.mSearchResultAds.getChildCount() > 0) {
            adsHolder.mSearchResultAds.removeAllViews();
        }

        NativeAdHelper nativeAdHelper = new NativeAdHelper();
        // Loads into mSearchResultAds and reports back through a SearchAdLoadCallback built with
        // this fragment, the ad settings and the holder.
        nativeAdHelper.loadExpressAdForType(gdtId, 4, adsHolder.mSearchResultAds, new SearchAdLoadCallback(this, adsInfo, adsHolder));
    }

}
