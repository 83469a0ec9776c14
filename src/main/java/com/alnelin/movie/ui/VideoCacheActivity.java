/*
 * Shows the episodes of one title in a five-column grid so the user can pick which ones to
 * download. Cells that already have a download record are disabled and show a status icon. Cell
 * clicks and adapter binds both keep selectedTitles in step with each cell's selected state, and
 * the download button starts one URL request per selected title through downloadVideo. The
 * button's text doubles as a mode: after a batch starts, the button opens the downloading list
 * instead.
 */
package com.alnelin.movie.ui;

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

import com.alnelin.ApiServiceFactory;
import com.alnelin.IoScheduler;
import com.alnelin.DownloadApi;
import com.alnelin.R;
import com.alnelin.MainScheduler;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.bean.VPlayResult;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class VideoCacheActivity extends BaseActivity {


    CacheAdapter adapter;
    @BindView(R.id.video_cache_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.video_cache_down_btn)
    TextView mDownBtn;
    @BindView(R.id.tv_sd)
    TextView mSdText;
    @BindView(R.id.tv_phone)
    TextView mPhoneText;

    /**
     * Titles are stored as String.valueOf(getTitle()), so a null title becomes "null" and items
     * sharing a title share one entry. The list order is the order the download loop follows.
     */
    List<String> selectedTitles = new ArrayList<>();
    int pendingCount;

    private String videoId;
    private VPlayResult playResult;
    private String videoType;
    private String videoTitle;
    /**
     * When true, onBindViewHolder marks every uncached cell selected and adds its title.
     */
    private boolean allSelected = false;
    /**
     * Starts true and is cleared the first time a bound cell has no download record. Nothing here
     * sets it back to true, so it reflects only the cells bound so far.
     */
    private boolean allCached = true;

    /**
     * Does nothing when result is null; otherwise the four values travel as intent extras that
     * initView reads back.
     */
    public static void start(Activity activity, String id, VPlayResult result,String type,String title) {
        if (result != null) {
            Intent intent = new Intent(activity, VideoCacheActivity.class);
            intent.putExtra("video", result);
            intent.putExtra("id", id);
            intent.putExtra("type",type);
            intent.putExtra("title",title);
            activity.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_cache_layout;
    }

    @Override
    protected void initView() {
        // Without the video extra every field stays null and the grid stays empty.
        if (getIntent().hasExtra("video")) {
            playResult = getIntent().getParcelableExtra("video");
            videoId = getIntent().getStringExtra("id");
            videoType = getIntent().getStringExtra("type");
            videoTitle = getIntent().getStringExtra("title");
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter casts this manager to GridLayoutManager when it is attached, so the manager
        // must be set before setAdapter below.
        recyclerView.setLayoutManager(new GridLayoutManager(this,5));
        recyclerView.addItemDecoration(new VideoCacheItemDecoration(this));
        adapter = new CacheAdapter();
        recyclerView.setAdapter(adapter);
        // A null play list leaves the grid visible but empty, while an empty list hides it;
        // INVISIBLE keeps the grid's space in the layout.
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
        // Read again on every resume so the labels follow preference changes made while another
        // screen was on top. An unset quality shows the same label as SD, and an unrecognized
        // value matches no case and leaves the text unchanged.
        String qlt = AppContext.getString("quality", null);
        if (TextUtils.isEmpty(qlt)) {
            mPhoneText.setText("标清");
        } else {
            switch (qlt) {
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
        // Any stored value other than "phone" selects the SD-card label.
        String storage = AppContext.getString("sp_key_storage", "phone");
        if ("phone".equals(storage)) {
            mSdText.setText("手机存储");
        } else {
            mSdText.setText("SD卡存储");
        }
    }

    @OnClick({R.id.video_cache_down_btn, R.id.iv_back,R.id.ll_phone,R.id.ll_sd})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_phone:
                startActivity(new Intent(this,QltActivity.class));
                break;
            case R.id.ll_sd:
                startActivity(new Intent(this,PathSelectActivity.class));
                break;
            case R.id.video_cache_down_btn:
                // The button text acts as its mode: once a batch has started (the text is set
                // below), the next press opens the downloading list. A cell click sets the text
                // back to the confirm label.
                if ("查看缓存".equals(mDownBtn.getText())) {
                    startActivity(new Intent(this,DownloadingVideoActivity.class));
                } else {
                    // Checked in order: with a selection, a true allCached only warns; an empty
                    // selection warns; otherwise a connection is required. For example, two picked
                    // titles on mobile data with NO_WIFI_DOWN false send two requests and then
                    // show the network dialog.
                    if (allCached && selectedTitles.size() != 0) {
                        ToastUtils.showToast(getBaseContext(), "视频已在缓存列表中，请到缓存列表查看");
                    }else if (selectedTitles.size() == 0){
                        ToastUtils.showToast(getBaseContext(), "请选择您要下载的影片");
                    } else if (NetworkUtils.isNetworkConnected(getApplication())) {
                        pendingCount = 0;
                        mDownBtn.setText("查看缓存");
                        for (String title :
                                selectedTitles) {
                            downloadVideo(videoId, title);
                        }
                        // With Wi-Fi the loading popup shows. On mobile data with NO_WIFI_DOWN
                        // true, neither the popup nor the dialog appears, because the inner test
                        // asks for Wi-Fi again.
                        boolean noWifiDown = AppContext.getBoolean("NO_WIFI_DOWN",false);
                        if (NetworkUtils.isWifiConnected(getApplication()) || noWifiDown) {
                            if (NetworkUtils.isWifiConnected(getBaseContext())) {
                                showLoading("获取地址中...");
                            }
                        } else {
                            //非WiFi且未允许流量下载时弹出提示
                           AlertDialog dialog =  new AlertDialog.Builder(this,R.style.Theme_AppCompat_Light_Dialog_Alert)
                                    .setCancelable(false).create();
                           // show() comes first because an AlertDialog installs its own layout
                           // when shown; setting the window content afterwards replaces that
                           // layout with the custom view.
                           dialog.show();
                            View netView = LayoutInflater.from(this).inflate(R.layout.net_toast_layout,null);
                            // Both listeners receive the activity and the dialog. Since the dialog
                            // is not cancelable, back presses and outside touches do not close it.
                            netView.findViewById(R.id.wifi_text).setOnClickListener(new DialogDismissClickListener(this,dialog));
                            netView.findViewById(R.id.set_text).setOnClickListener(new DialogSettingClickListener(this,dialog));
                            dialog.getWindow().setContentView(netView);

                            Window window = dialog.getWindow();
                            WindowManager.LayoutParams lp = window.getAttributes();
                            window.setBackgroundDrawableResource(R.drawable.transparent);
                            lp.gravity = Gravity.CENTER;
                            // Width is 300 passed through dpToPx and height wraps the inflated
                            // layout; the changed attributes take effect only once they are set
                            // back on the window.
                            lp.width = DeviceUtils.dpToPx(getBaseContext(),300.0F);
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            dialog.getWindow().setAttributes(lp);
                        }


                    } else {
                        ToastUtils.showToast(getApplication(), "网络未连接");
                    }
                }
                break;
        }
    }

    /**
     * One grid cell. Its selected state mirrors whether its title is in selectedTitles, and a
     * visible icon marks a title that already has a download record.
     */
    class CacheViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.video_cache_text)
        TextView textView;
        @BindView(R.id.video_cache_down_icon)
        ImageView imageView;

        VPlayResult.PlayInfo item;

        public CacheViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        /**
         * When videoType is the literal tested here (also used by getItemViewType), every cell
         * shows videoTitle instead of its own title. A null item leaves the previous text in
         * place.
         */
        public void bind(VPlayResult.PlayInfo item) {
            this.item = item;
            if (item != null) {
                String title = String.valueOf(item.getTitle());
                if (!TextUtils.isEmpty(videoType) && "电影".equals(videoType)) {
                    textView.setText(videoTitle);
                } else {
                    textView.setText(title);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Cells showing the icon already have a record and ignore clicks.
            if (imageView.getVisibility() != View.VISIBLE) {
                // A title not in the list is added and its cell selected, unless the cell was
                // already selected, in which case the cell is only deselected. A title already in
                // the list is removed and its cell deselected.
                if (!selectedTitles.contains(String.valueOf(item.getTitle()))) {
                    if (itemView.isSelected()) {
                        itemView.setSelected(false);
                    } else {
                        selectedTitles.add(String.valueOf(item.getTitle()));
                        itemView.setSelected(true);
                    }
                } else {
                    selectedTitles.remove(String.valueOf(item.getTitle()));
                    itemView.setSelected(false);
                }
                // The button turns accent-colored when anything is picked and gray otherwise. Its
                // text returns to the confirm label, so the next press downloads instead of
                // opening the list.
                if (selectedTitles.size() > 0) {
                    mDownBtn.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    mDownBtn.setTextColor(Color.GRAY);
                }
                mDownBtn.setText("确认下载");
            }
        }
    }

    /**
     * Keeps its own copy of the play list. On each bind it checks the download records, so cached
     * cells are disabled and the selection stays in step.
     */
    class CacheAdapter extends RecyclerView.Adapter {

        private List<VPlayResult.PlayInfo> items = new ArrayList<>();

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this,layoutManager));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.video_cache_item, parent, false);
            return new CacheViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof CacheViewHolder) {
                VPlayResult.PlayInfo item = getItem(position);
                ((CacheViewHolder) holder).bind(item);
                // Looks up a record by video id and title on every bind, so a refresh picks up
                // downloads added since the last bind.
                DownloadVideoInfo videoInfo = DownLoadHelp.HELP.isExistInfo(videoId, String.valueOf(item.getTitle()));
                if (videoInfo != null) {
                    //已存在此视频缓存
                    holder.itemView.setSelected(false);
                    holder.itemView.setEnabled(false);
                    ((CacheViewHolder) holder).imageView.setVisibility(View.VISIBLE);
                    // State 3 shows the completed icon; every other stored state shows the
                    // download icon.
                    if (videoInfo.getDownloadState() == 3) {
                        ((CacheViewHolder) holder).imageView.setImageResource(R.drawable.icon_complete);
                    } else {
                        ((CacheViewHolder) holder).imageView.setImageResource(R.drawable.icon_download);
                    }
                } else {
                    allCached = false;
                    holder.itemView.setEnabled(true);
                    ((CacheViewHolder) holder).imageView.setVisibility(View.INVISIBLE);
                    // Uncached cells are selected when allSelected is set or their title is
                    // already picked, and selectedTitles is brought in line on each bind. Because
                    // of the contains() guard, a title is never added twice.
                    holder.itemView.setSelected(allSelected || selectedTitles.contains(String.valueOf(item.getTitle())));
                    if (holder.itemView.isSelected()) {
                        if (!selectedTitles.contains(String.valueOf(item.getTitle()))) {
                            selectedTitles.add(String.valueOf(item.getTitle()));
                        }
                    } else {
                        if (selectedTitles.contains(String.valueOf(item.getTitle()))) {
                            selectedTitles.remove(String.valueOf(item.getTitle()));
                        }
                    }
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // For the movie literal every position gets type 101, and otherwise the default type
            // 0, so all cells on one screen share one type.
            if (!TextUtils.isEmpty(videoType) && "电影".equals(videoType)) {
                return 101;
            }
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void refresh(){
            notifyDataSetChanged();
        }

        /**
         * Copies the elements into the adapter's own list, so later changes to the caller's list
         * do not reach the grid until setData is called again.
         */
        public void setData(List<VPlayResult.PlayInfo> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public VPlayResult.PlayInfo getItem(int position) {
            if (position < items.size()) {
                return items.get(position);
            }
            return null;
        }

    }

    private DownloadApi downloadApi;

    /**
     * An existing record for this id and name only shows a toast and sends nothing. Otherwise the
     * URL request is mapped into a download task on the io scheduler, and its result is handled on
     * the main thread. click calls this once per selected title, and each call replaces
     * downloadApi.
     */
    public void downloadVideo(String id, String name) {
        DownloadVideoInfo info = DownLoadHelp.HELP.isExistInfo(id, name);
        if (info != null) {
            ToastUtils.showToast(getBaseContext(), getString(R.string.download_url_exist));
        } else {
            downloadApi = ApiServiceFactory.create(DownloadApi.class);
            MobclickAgent.onEvent(AppContext.getInstance(), "download_video_first_num");
            downloadApi.getDownloadUrl(id, name)
                    .map(new DownloadTaskMapper(this,name,id))
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new DownloadUrlObserver(this,id,name));
        }
    }

    /**
     * Every title's request has ended: the busy popup goes away.
     */
    void onAllDownloadsDone() {
        hideLoading();
    }

    /**
     * Uses the stored quality when that stream exists, and otherwise falls back to HD, then super
     * HD, then SD. For example, quality SHD with no super HD stream but an HD one yields HD. An
     * unset or unrecognized quality with no HD stream yields super HD if present. The result is
     * null only when all three streams are null.
     */
    MovieResult.MovieInfo pickMovieInfo(MovieResult.MsgInfo msgInfo) {
        MovieResult.MovieInfo movieInfo = null;
        String qlt = AppContext.getString("quality", null);
        if (TextUtils.isEmpty(qlt)) {//未设置清晰度时按默认顺序选取
            if (msgInfo.getHD() != null) {
                movieInfo = msgInfo.getHD();
            } else if (msgInfo.getSuperHD() != null) {
                movieInfo = msgInfo.getSuperHD();
            } else if (msgInfo.getSD() != null) {
                movieInfo = msgInfo.getSD();
            }
        } else {
            switch (qlt) {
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
            if (movieInfo == null) {//当选择的选项没有时，默认排序获取下一个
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
        // Request code 1024 rebinds the grid, so the cached icons reflect changes made in the
        // returning screen.
        if (requestCode == 1024) {
            adapter.refresh();
        }
    }
}
