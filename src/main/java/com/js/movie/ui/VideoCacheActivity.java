/*
 * Lets the user pick episodes of one video to cache and starts their downloads. start packs the
 * play result and video fields into the intent, and initView reads them back and fills a
 * five-column grid through VideoCacheAdapter. Each CacheViewHolder toggles its episode title in
 * selectedTitles, the shared list that click walks to call downloadVideo once per title. Binding
 * checks DownLoadHelp, so episodes already in the download list show as disabled with a status
 * icon. The down button's text decides whether a tap opens the download list or starts downloads.
 */
package com.js.movie.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.js.movie.AppContext;
import com.js.movie.R;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.VPlayResult;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.util.DeviceUtil;
import com.js.movie.util.NetworkUtil;
import com.js.movie.util.ToastUtil;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.MovieService;
import com.alnelin.ServiceFactory2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class VideoCacheActivity extends BaseActivity {
    @BindView(R.id.video_cache_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.video_cache_down_btn)
    TextView mDownBtn;
    @BindView(R.id.tv_sd)
    TextView mSdText;
    @BindView(R.id.tv_phone)
    TextView mPhoneText;
    /**
     * Episode list passed in by start. It stays null when the intent has no "video" extra, and
     * then the grid gets no data.
     */
    private VPlayResult playResult;
    private MovieService downloadService;

    VideoCacheAdapter adapter;

    /**
     * Titles of the episodes chosen for download, stored as String.valueOf of each PlayInfo title
     * so that clicks, binds and downloadVideo compare the same keys. The adapter, the holders and
     * click all share it.
     */
    List<String> selectedTitles = new ArrayList<>();

    /**
     * On every bind, an episode not yet downloaded is added to selectedTitles when this is true
     * and left as the user chose when false.
     */
    private boolean allSelected = false;

    /**
     * Does nothing when vPlayResult is null, so this screen is never opened without a play result.
     * The four extra keys must match the ones initView reads back.
     */
    public static void start(Activity activity, String videoId, VPlayResult vPlayResult, String videoType, String videoTitle) {
        if (vPlayResult != null) {
            Intent intent = new Intent(activity, VideoCacheActivity.class);
            intent.putExtra("video", vPlayResult);
            intent.putExtra("id", videoId);
            intent.putExtra("type", videoType);
            intent.putExtra("title", videoTitle);
            activity.startActivity(intent);
        }
    }

    private String videoId;
    private String videoType;
    private String videoTitle;

    @Override
    protected void initView() {
        // The other three extras are read only together with "video". Without it, videoId,
        // videoType and videoTitle stay null.
        if (getIntent().hasExtra("video")) {
            playResult = (VPlayResult) getIntent().getParcelableExtra("video");
            videoId = getIntent().getStringExtra("id");
            videoType = getIntent().getStringExtra("type");
            videoTitle = getIntent().getStringExtra("title");
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Five columns per row. The GridSpanSizeLookup installed in onAttachedToRecyclerView
        // decides how many columns each cell takes.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.ʻ(new GridSpacingDecoration(this));
        adapter = new VideoCacheAdapter();
        recyclerView.setAdapter(adapter);
        // A null episode list leaves the grid visible but empty. An empty list hides the grid,
        // which still keeps its space in the layout.
        if (playResult != null && playResult.getMoves() != null) {
            if (playResult.getMoves().size() > 0) {
                adapter.setData(playResult.getMoves());
            } else {
                recyclerView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the saved quality preference. A missing or empty value shows the SD label, and a
        // value other than SD, HD or SHD leaves the text unchanged.
        String quality = AppContext.getString2("quality", null);
        if (TextUtils.isEmpty(quality)) {
            mPhoneText.setText("标清");
        } else {
            switch (quality) {
                case "SD":
                    mPhoneText.setText("标清");
                    break;
                case "HD":
                    mPhoneText.setText("高清");
                    break;
                case "SHD":
                    mPhoneText.setText("超清");
                    break;
            }
        }
        // The storage preference defaults to "phone", so only a different saved value switches the
        // label to SD-card storage.
        if ("phone".equals(AppContext.getString2("sp_key_storage", "phone"))) {
            mSdText.setText("手机存储");
        } else {
            mSdText.setText("SD卡存储");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_cache_layout;
    }

    @OnClick({R.id.video_cache_down_btn, R.id.iv_back, R.id.ll_phone, R.id.ll_sd})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.video_cache_down_btn:
                // The button's label doubles as its mode. After downloads start, the label is the
                // view-cache text and a tap opens DownloadingVideoActivity. A holder click sets
                // the confirm text, which sends the next tap to the download branch instead.
                if ("查看缓存".equals(mDownBtn.getText())) {
                    Intent intent = new Intent(this, DownloadingVideoActivity.class);
                    startActivity(intent);
                } else {
                    // allInCache starts true and is cleared only when an episode not yet in the
                    // download list is bound. This toast therefore fires only when every cell
                    // bound so far was already recorded.
                    if (allInCache && selectedTitles.size() != 0) {
                        ToastUtil.showToast(getBaseContext(), "视频已在缓存列表中，请到缓存列表查看");
                        return;
                    }
                    if (selectedTitles.size() == 0) {
                        ToastUtil.showToast(getBaseContext(), "请选择您要下载的影片");
                    } else {
                        if (NetworkUtil.isNetworkConnected(getApplication())) {
                            // Reset to zero before the batch of requests is sent.
                            downloadedCount = 0;
                            mDownBtn.setText("查看缓存");
                            // Requests go out for every selected title before the Wi-Fi check
                            // below, so the dialog does not hold them back. downloadVideo skips
                            // any title already in the download list and shows a toast for it.
                            for (String title : selectedTitles) {
                                downloadVideo(videoId, title);
                            }
                            boolean wifi = AppContext.getBoolean2("NO_WIFI_DOWN", false);
                            // The dialog appears on a non-Wi-Fi connection unless the NO_WIFI_DOWN
                            // preference is true. Its two buttons get listeners that hold this
                            // activity and the dialog.
                            if (!NetworkUtil.isWifi(getApplication()) && !wifi) {
                                AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert).ʻ(false).ʼ();
                                alertDialog.show();
                                View contentView = LayoutInflater.from(this).inflate(R.layout.net_toast_layout, null);
                                contentView.findViewById(R.id.wifi_text).setOnClickListener(new DismissClickListener(this, alertDialog));
                                contentView.findViewById(R.id.set_text).setOnClickListener(new SettingClickListener(this, alertDialog));
                                alertDialog.getWindow().setContentView(contentView);
                                Window window = alertDialog.getWindow();
                                WindowManager.LayoutParams params = window.getAttributes();
                                window.setBackgroundDrawableResource(R.drawable.transparent);
                                params.gravity = Gravity.CENTER;
                                // The dialog is centred and fixed at 300 dp wide, with a
                                // transparent window background behind the inflated layout.
                                params.width = DeviceUtil.dpToPx(getBaseContext(), 300.0F);
                                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                alertDialog.getWindow().setAttributes(params);
                            } else {
                                // On Wi-Fi a loading indicator is shown. On mobile data with
                                // NO_WIFI_DOWN set, nothing is shown.
                                if (NetworkUtil.isWifi(getBaseContext())) {
                                    showLoading("获取地址中...");
                                }
                            }
                        } else {
                            ToastUtil.showToast(getApplication(), "网络未连接");
                        }
                    }
                }
                break;
            case R.id.ll_phone:
                Intent phoneIntent = new Intent(this, QltActivity.class);
                startActivity(phoneIntent);
                break;
            case R.id.ll_sd:
                Intent pathIntent = new Intent(this, PathSelectActivity.class);
                startActivity(pathIntent);
                break;
        }
    }
    int downloadedCount;

    /**
     * Starts the download request for one episode. DownLoadHelp looks up records by the pair
     * (videoId, episode), so an episode already recorded returns after a toast and makes no
     * network call.
     */
    public void downloadVideo(final String videoId, final String episode) {
        DownloadVideoInfo videoInfo = DownLoadHelp.HELP.isExistInfo(videoId, episode);
        if (videoInfo != null) {
            ToastUtil.showToast(getBaseContext(), getString(R.string.download_url_exist));
            return;
        }
        // A new service is created on every call. The usage event is logged only for episodes that
        // pass the existence check.
        downloadService = ServiceFactory2.createService(MovieService.class);
        MobclickAgent.onEvent(AppContext.getInstance(), "download_video_first_num");
        // The response is handed to MovieToDownloadMapper and finally to DownloadUrlObserver. Both
        // are built with this activity, the video id and the episode, and IoScheduler and
        // MainScheduler are passed in between.
        downloadService.queryDownloadUrl(videoId, episode)
                .ʼ(new MovieToDownloadMapper(this, episode, videoId))
                .ʼ(IoScheduler.io())
                .ʻ(MainScheduler.main())
                .ʼ(new DownloadUrlObserver(this, videoId, episode));
    }

    /**
     * Picks one quality variant of msgInfo. With no saved preference it tries HD, then super HD,
     * then SD. With a preference it tries the matching variant first and uses the same order as a
     * fallback. Example: preference "SHD" with getSuperHD null and getHD non-null gives HD. It
     * returns null only when all three are null.
     */
    private MovieResult.MovieInfo chooseMovieInfo(MovieResult.MsgInfo msgInfo) {
        String quality = AppContext.getString2("quality", null);
        MovieResult.MovieInfo movieInfo = null;
        if (TextUtils.isEmpty(quality)) {
            if (msgInfo.getHD() != null) {
                movieInfo = msgInfo.getHD();
            } else if (msgInfo.getSuperHD() != null) {
                movieInfo = msgInfo.getSuperHD();
            } else if (msgInfo.getSD() != null) {
                movieInfo = msgInfo.getSD();
            }
        } else {
            // An unrecognised preference value matches no case and goes straight to the fallback
            // below.
            switch (quality) {
                case "SD":
                    movieInfo = msgInfo.getSD();
                    break;
                case "HD":
                    movieInfo = msgInfo.getHD();
                    break;
                case "SHD":
                    movieInfo = msgInfo.getSuperHD();
                    break;
            }
            if (movieInfo == null) {
                if (msgInfo.getHD() != null) {
                    movieInfo = msgInfo.getHD();
                } else if (msgInfo.getSuperHD() != null) {
                    movieInfo = msgInfo.getSuperHD();
                } else if (msgInfo.getSD() != null) {
                    movieInfo = msgInfo.getSD();
                }
            }

        }
        return movieInfo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1024 rebinds every cell, so each one reads its download state from
        // DownLoadHelp again.
        if (requestCode == 1024) {
            adapter.refresh();
        }
    }

    /**
     * Backs the episode grid with its own copy of the PlayInfo list. Binding queries DownLoadHelp
     * for each cell and reads and writes the activity's selectedTitles, allSelected and
     * allInCache.
     */
    class VideoCacheAdapter extends RecyclerView.Adapter {
        private List<VPlayResult.PlayInfo> playInfos = new ArrayList<>();

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Assumes a GridLayoutManager, which initView sets before setAdapter. Any other
            // manager type fails this cast.
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, layoutManager));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.video_cache_item, parent, false);
            return new CacheViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof CacheViewHolder) {
                VPlayResult.PlayInfo info = getItem(position);
                ((CacheViewHolder) holder).bind(info);
                // Looked up on every bind, so refresh picks up downloads recorded since the last
                // bind.
                DownloadVideoInfo videoInfo = DownLoadHelp.HELP.isExistInfo(videoId, String.valueOf(info.getTitle()));
                if (videoInfo != null) {
                    holder.itemView.setSelected(false);
                    holder.itemView.setEnabled(false);
                    ((CacheViewHolder) holder).imageView.setVisibility(View.VISIBLE);
                    // State 3 shows the complete icon. Any other recorded state shows the download
                    // icon.
                    if (videoInfo.getDownloadState() == 3) {
                        ((CacheViewHolder) holder).imageView.setImageResource(R.drawable.icon_complete);
                    } else {
                        ((CacheViewHolder) holder).imageView.setImageResource(R.drawable.icon_download);
                    }
                } else {
                    // Once any unrecorded episode is bound, allInCache stays false. No code here
                    // sets it back to true.
                    allInCache = false;
                    holder.itemView.setEnabled(true);
                    ((CacheViewHolder) holder).imageView.setVisibility(View.INVISIBLE);
                    // Selection follows allSelected or the title's presence in selectedTitles, and
                    // titles are added on bind only when allSelected is true.
                    holder.itemView.setSelected(allSelected || selectedTitles.contains(String.valueOf(info.getTitle())));
                    // With allSelected on, binding adds the title once. The contains check means
                    // rebinding the same cell adds no duplicate.
                    if (allSelected) {
                        if (!selectedTitles.contains(String.valueOf(info.getTitle()))) {
                            selectedTitles.add(String.valueOf(info.getTitle()));
                        }
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return playInfos.size();
        }

        @Override
        public int getItemViewType(final int position) {
            // Every cell gets type 101 when videoType equals the movie-type literal, and the
            // default type otherwise. onCreateViewHolder inflates the same layout for both.
            if (!TextUtils.isEmpty(videoType)) {
                if ("电影".equals(videoType)) {
                    return 101;
                } else {
                    return super.getItemViewType(position);
                }
            } else {
                return super.getItemViewType(position);
            }
        }

        public void refresh() {
            notifyDataSetChanged();
        }

        /**
         * Copies the given list into the adapter's own list, so later changes to the caller's list
         * are not seen until setData runs again.
         */
        public void setData(List<VPlayResult.PlayInfo> playInfoList) {
            this.playInfos.clear();
            this.playInfos.addAll(playInfoList);
            notifyDataSetChanged();
        }

        /**
         * Returns null for a position at or past the end instead of throwing.
         */
        public VPlayResult.PlayInfo getItem(int position) {
            VPlayResult.PlayInfo info = null;
            if (position < playInfos.size()) {
                info = playInfos.get(position);
            }
            return info;
        }
    }


    // Cleared as soon as a bound item is not yet in the download list
    private boolean allInCache = true;

    /**
     * One grid cell: it shows an episode title, toggles that title in selectedTitles when tapped,
     * and shows the icon once the episode is recorded.
     */
    class CacheViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.video_cache_text)
        TextView textView;
        @BindView(R.id.video_cache_down_icon)
        ImageView imageView;
        VPlayResult.PlayInfo playInfo;

        public CacheViewHolder(View parent) {
            super(parent);
            // Binds textView and imageView before the cell is used. The whole cell view is the
            // click target.
            ButterKnife.bind(this, parent);
            parent.setOnClickListener(this);
        }

        public void bind(VPlayResult.PlayInfo info) {
            this.playInfo = info;
            if (info != null) {
                String title = String.valueOf(info.getTitle());
                // For the movie type every cell shows videoTitle instead of its episode title. A
                // null info leaves whatever text the recycled view already had.
                if (!TextUtils.isEmpty(videoType)) {
                    if ("电影".equals(videoType)) {
                        this.textView.setText(videoTitle);
                    } else {
                        this.textView.setText(title);
                    }
                } else {
                    this.textView.setText(title);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // A visible icon marks an episode already in the download list, so taps on that cell
            // change nothing.
            if (this.imageView.getVisibility() == View.VISIBLE) {
                return;
            }
            // If the title is absent but the cell is already marked selected, the cell is only
            // unmarked. Otherwise an absent title is added and marked, and a present title is
            // removed and unmarked.
            if (!selectedTitles.contains(String.valueOf(this.playInfo.getTitle()))) {
                if (this.itemView.isSelected()) {
                    this.itemView.setSelected(false);
                } else {
                    selectedTitles.add(String.valueOf(this.playInfo.getTitle()));
                    this.itemView.setSelected(true);
                }
            } else {
                selectedTitles.remove(String.valueOf(this.playInfo.getTitle()));
                this.itemView.setSelected(false);
            }
            // The button turns accent-coloured while anything is selected and grey when nothing
            // is. Its label always switches to the confirm text, so the next tap starts downloads
            // instead of opening the cache list.
            if (selectedTitles.size() > 0) {
                mDownBtn.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                mDownBtn.setTextColor(Color.GRAY);
            }
            mDownBtn.setText("确认下载");
        }
    }
}
