/*
 * Lists the videos still downloading and lets the user pause, resume or start each one, or, in
 * edit mode, select rows and delete them with their files and database records. initView registers
 * for network events, builds the RecyclerView and loads rows from DownLoadHelp. Each VideoHolder
 * shows one DownloadVideoInfo, reads its live status from the HLS or plain download manager, and
 * registers a progress listener. Selection is shared between the activity-wide selectedItems list
 * and the allSelected and selectionChanged flags, which bind() reads to decide whether to
 * overwrite each item's own select flag. Delayed work goes through handler as messages 1 and 2,
 * which onDestroy removes.
 */
package com.alnelin.movie.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hls.code.DownloadStatus;
import com.hls.code.HlsDownloadManager;
import com.hls.code.HlsDownloadTask;
import com.hls.code.HlsKeyUtils;
import com.alnelin.LocalDownloadManager;
import com.alnelin.DownloadNetworkChecker;
import com.alnelin.R;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.event.NetworkEvent;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.download.DownloadManager2;
import com.alnelin.movie.download.VideoDownloadManager;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.DeviceIdStore;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.DividerDecoration;
import com.alnelin.movie.util.FastClickUtils;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.util.ToastUtils;
import com.alnelin.movie.widget.EmptyLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadingVideoActivity extends BaseActivity {
    static AppLogger LOG = new AppLogger(DownloadingVideoActivity.class);


    @BindView(R.id.activity_downloading_video_video_list)
    RecyclerView mRecycleView;

    @BindView(R.id.tool_bar_menu)
    TextView mMenu;

    @BindView(R.id.file_size)
    TextView mCacheSize;

    @BindView(R.id.cache_size_bar)
    View mCachsSizeBar;

    @BindView(R.id.activity_downloading_video_tool_bar)
    LinearLayout mToolBarLayout;

    @BindView(R.id.include_video_operate_tool_bar_btn_select)
    TextView mSelectBtn;


    @BindView(R.id.include_video_operate_tool_bar_btn_delete)
    TextView mDeleteBtn;

    @BindView(R.id.activity_downloading_video_empty_layout)
    EmptyLayout mEmptyLayout;


    /**
     * Created in setupRecyclerView, so loadData must run after it, as initView orders them.
     */
    VideoAdapter adapter;

    @Override
    protected void initView() {
        // Unregistered in onDestroy, so onNetEvent is only delivered while the activity exists.
        EventBus.getDefault().register(this);
        setupRecyclerView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages 1 and 2, including the one queued 2000 ms after a download tap,
        // so the handler does not get them after destruction.
        handler.removeMessages(1);
        handler.removeMessages(2);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloading_video;
    }


    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        DividerDecoration mItemDecoration = new DividerDecoration(this, 1);
        // Rows are separated by 10dp, converted to pixels for the screen density.
        mItemDecoration.setSpace(DeviceUtils.dpToPx(this,10));
        mRecycleView.addItemDecoration(mItemDecoration);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setLayoutManager(layoutManager);

        adapter = new VideoAdapter();
        mRecycleView.setAdapter(adapter);
    }

    final void showNoWifiDialog() {
        // Showing a dialog from an activity that is finishing can fail with a window error, so the
        // dialog is skipped in that case.
        if (!isFinishing()) {
            // Not cancelable, so back presses and outside taps leave it open; only the two buttons
            // of the custom view are wired to act.
            AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert).setCancelable(false).create();
            LayoutInflater layoutInflater = LayoutInflater.from(this);

            View toastView = layoutInflater.inflate(R.layout.net_toast_layout, null);
            TextView textView = (TextView) toastView.findViewById(R.id.net_toast_text);
            textView.setText(R.string.net_no_wifi_toast);
            TextView cancel = (TextView) toastView.findViewById(R.id.wifi_text);
            cancel.setText("取消");
            cancel.setOnClickListener(new DismissClickListener(this, alertDialog));

            toastView.findViewById(R.id.set_text).setOnClickListener(new OpenSettingClickListener(this, alertDialog));
            alertDialog.show();
            // Set after show(), because the AlertDialog installs its own layout when first shown,
            // and that layout would replace an earlier content view.
            alertDialog.getWindow().setContentView(toastView);
            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            window.setBackgroundDrawableResource(R.drawable.transparent);
            windowParams.gravity = Gravity.CENTER;
            // Centered, 300dp wide and wrapping its content height over a transparent background.
            windowParams.width = DeviceUtils.dpToPx(getBaseContext(), 300);
            windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            alertDialog.getWindow().setAttributes(windowParams);
        }
    }


    @OnClick({R.id.tool_bar_menu, R.id.tool_bar_arrow})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_menu: {
                // Fast repeated taps on the menu are ignored, so one double tap cannot enter and
                // leave edit mode at once.
                if (!FastClickUtils.isFastClick(view)) {
                    toggleEditMode();
                }
                break;
            }

            case R.id.tool_bar_arrow: {
                onBackPressed();
                break;
            }
        }
    }

    /**
     * True while the check boxes and bottom toolbar are shown; bind() hides each row's download
     * button in this mode.
     */
    private boolean editMode = false;

    private void toggleEditMode() {
        // Every toggle starts with an empty selection. Entering edit mode sets selectionChanged
        // with allSelected false, so the rebind from notifyDataSetChanged clears every item's
        // stored select flag, and an item left checked earlier shows unchecked.
        selectedItems.clear();
        editMode = !editMode;
        if (editMode) {
            allSelected = false;
            selectionChanged = true;
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            showToolBar();
        } else {
            hideToolBar();
        }
        mSelectBtn.setText("全选");
        // The menu reads "完成" (done) during edit mode and "编辑" (edit) otherwise.
        mMenu.setText(editMode ?
                "完成" : "编辑");
        adapter.notifyDataSetChanged();
    }




    private void loadData() {
        loadDownloadingList();
    }

    final void loadDownloadingList() {
        // With rows, the menu is enabled and the adapter's rows are replaced. With none, the empty
        // layout shows and the menu is reset to the edit label and disabled, so edit mode cannot
        // be entered on an empty list.
        if(!isFinishing()) {
            List<DownloadVideoInfo> list = DownLoadHelp.HELP.loadLoadingAll();
            if (list.size() > 0) {
                mEmptyLayout.setVisibility(View.GONE);
                mMenu.setEnabled(true);
                adapter.setItems(list);
            } else {
                mEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setEmptyImgByGlide(R.drawable.img_empty_no_video);
                mEmptyLayout.setEmptyText("没有正在下载的视频");
                mMenu.setText("编辑");
                mMenu.setEnabled(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
            // In edit mode, back only leaves edit mode; a second back finishes the activity.
            if(editMode){
                toggleEditMode();
            }else{
                finish();
            }
    }

    public void showToolBar(){
        AnimatorSet animat1 = new AnimatorSet();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)mToolBarLayout.getLayoutParams();
        // Starts from the current bottom margin, so a show that interrupts a running hide
        // continues from where the toolbar is; the listener receives each intermediate value over
        // 320 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(params.bottomMargin,0);
        valueAnimator.addUpdateListener(new DownloadingToolbarAnimator(this));
        animat1.play(valueAnimator);
        animat1.setDuration(320);
        animat1.start();
    }

    public void hideToolBar(){
        AnimatorSet animatorSet = new AnimatorSet();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)mToolBarLayout.getLayoutParams();

        // The end margin is the negative toolbar height: for a 120 px dimension the margin runs to
        // -120, pushing the toolbar down by its own height.
        int endMargin = (int) -getResources().getDimension(R.dimen.custom_dimen_video_operate_tool_bar_height);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(params.bottomMargin,endMargin);
        valueAnimator.addUpdateListener(new DownloadingToolbarAnimator2(this));
        animatorSet.play(valueAnimator);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    /**
     * Tracks whether the select button currently offers "取消" (cancel); each select tap flips it.
     */
    private boolean allSelected = false;
    @OnClick(R.id.include_video_operate_tool_bar_btn_select)
    public void selectOrUnSelectAllItems(View view){
        // Setting selectionChanged makes the rebinding below write allSelected into every item's
        // select flag. selectedItems gets the adapter's own item instances, so later removeAll and
        // contains calls match them. Delete is enabled only when there is at least one row.
        selectionChanged = true;
        allSelected = !allSelected;
        if(allSelected){
            selectedItems.clear();
            selectedItems.addAll(adapter.getItems());
            if(selectedItems.size() > 0){
                mDeleteBtn.setTextColor(Color.RED);
                mDeleteBtn.setEnabled(true);
            }
            mSelectBtn.setText("取消");
            adapter.notifyDataSetChanged();
        }else{
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            selectedItems.clear();
            mSelectBtn.setText("全选");
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.include_video_operate_tool_bar_btn_delete)
    public void deleteAllSelectedItems(View view){
        allSelected = false;
        selectionChanged = false;
        //  删除的时候清空全选按钮
        mSelectBtn.setText("全选");
        // Clears every entry in this preferences file, not only entries for the selected items,
        // before anything is deleted.
        SharedPreferences sp =  getSharedPreferences("__cyberplayer_dl_" + HlsKeyUtils.generateKey("hls_simple"),
                MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();

        for (DownloadVideoInfo item : selectedItems){
            // HLS items are removed through LocalDownloadManager by URL. Other items are paused
            // first, so the downloader stops writing before the file or directory at filePath is
            // deleted recursively; an empty path skips that step.
            if(item.isHls()){
                LocalDownloadManager.getInstance().deleteByUrl(item.getFileUrl());
            } else {
                VideoDownloadManager.getInstance().pauseDownload(item);
                String filePath = item.getFilePath();
                if(!StringUtils.isEmpty(filePath)){
                    File file = new File(filePath);
                    DeviceIdStore.deleteRecursively(file);
                }
            }
            // For both kinds, DownLoadHelp then removes the database record and its file.
            DownLoadHelp.HELP.deleteDataAndFile(getBaseContext(), item);
        }
        // removeAll matches the same instances held in selectedItems, so selectedItems must be
        // cleared only after this call, as it is a few lines later.
        adapter.removeItems(selectedItems);
        adapter.notifyDataSetChanged();
        mDeleteBtn.setEnabled(false);
        mDeleteBtn.setTextColor(Color.GRAY);
        selectedItems.clear();
        // When the last row is gone, edit mode is left and the list reloaded, so the empty layout
        // and the disabled menu appear.
        if (adapter.getItemCount() == 0) {
            if (editMode) {
                toggleEditMode();
            }
            loadDownloadingList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(NetworkEvent event) {
        // The event's contents are not read; each event schedules NetworkEventRunnable 500 ms
        // later on handler.
        handler.postDelayed(new NetworkEventRunnable(this), 500L);
    }

    /**
     * Rows the user checked, in the order they were checked; toggleSelect keeps it free of
     * duplicates, and select-all replaces it with every adapter item.
     */
    private List<DownloadVideoInfo> selectedItems = new ArrayList<>();
    /**
     * While true, every bind() overwrites the item's select flag with allSelected; toggleSelect
     * clears it so single checks survive rebinding.
     */
    private boolean selectionChanged = false;
    /**
     * Recomputes the toolbar after a single check. With 3 rows, checking the third makes the sizes
     * equal, so the select button reads "取消", allSelected is set and the next select tap deselects
     * all. Unchecking the last one resets both flags and disables delete.
     */
    private void updateToolBarState() {

        if(selectedItems.size() > 0){
            mDeleteBtn.setTextColor(Color.RED);
            mDeleteBtn.setEnabled(true);
            if(selectedItems.size()==adapter.getItemCount()){
                mSelectBtn.setText("取消");
                //   全选的时候，置位
                allSelected = true;
                selectionChanged = true;
            } else {
                mSelectBtn.setText("全选");
            }
        }else{
            mSelectBtn.setText("全选");
            allSelected = false;
            selectionChanged = false;
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
        }
    }

    /**
     * Receives message 1 when a download is tapped on mobile data without the NO_WIFI_DOWN
     * setting, and message 2 2000 ms after a download tap that showed the loading view.
     */
    Handler handler = new DownloadingHandler(this);


    class VideoAdapter extends RecyclerView.Adapter {

        /**
         * Backing list; getItems returns this same list, not a copy.
         */
        private List<DownloadVideoInfo> items = new ArrayList<>();

        private VideoAdapter() {}

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // There is only one view type, so viewType is ignored.
            return createHolder(parent, viewType);
        }

        public VideoHolder createHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(getBaseContext()).inflate(R.layout.video_load_layout, parent, false);
            return new VideoHolder(item);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((VideoHolder) holder, position);
        }

        public void bindHolder(VideoHolder holder, int position) {
            holder.bind(getItem(position), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public DownloadVideoInfo getItem(int position) {
            return items.get(position);
        }

        public void setItems(List<DownloadVideoInfo> items) {
            // A null list is ignored and leaves the current rows; otherwise the rows are replaced
            // in place and the whole list is refreshed.
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }

        public void removeItems(List<DownloadVideoInfo> selectedItems) {
            // Does not notify the RecyclerView; the caller refreshes afterwards.
            items.removeAll(selectedItems);
        }
        public List<DownloadVideoInfo> getItems() {
            return items;
        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_load_img)
        ImageView iv_icon;
        @BindView(R.id.video_load_title)
        TextView tv_title;
        @BindView(R.id.video_load_state)
        TextView tv_state;
        @BindView(R.id.video_load_data)
        TextView tv_size;
        @BindView(R.id.video_load_check)
        ImageView iv_check;    //选中
        @BindView(R.id.video_load_btn)
        ImageView iv_btn;

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        /**
         * Item currently shown; holders are recycled, so bind replaces it and click handlers act
         * on whichever row this holder shows now.
         */
        DownloadVideoInfo info;
        final DownloadingVideoActivity activity = DownloadingVideoActivity.this;

        public VideoHolder(View view) {
            super(view);
            // Fills the @BindView fields and wires onClick and onLongClick through the generated
            // binding.
            ButterKnife.bind(this, view);
        }

        public void bind(DownloadVideoInfo info, int pos) {
            this.info = info;
            if (this.info != null) {
                // The stored header JSON is parsed into a String map with a type token and set
                // back on the item each time it is bound.
                if (!StringUtils.isEmpty(info.getStrHeader())) {
                    Gson header1 = new Gson();
                    Map<String, String> header2 = header1.fromJson(info.getStrHeader(), new VideoHolderMapTypeToken(this).getType());
                    this.info.setHeader(header2);
                }
            }

            iv_btn.setVisibility(editMode ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(info.getPicUrl())) {
                Glide.with(getBaseContext())
                        .load(info.getPicUrl())
                        .crossFade()
                        .centerCrop()
                        .placeholder(R.drawable.ic_pre_load_img)
                        .into(iv_icon);
            } else {
                // Without a picture URL, a fully transparent drawable replaces any image left from
                // the row this holder showed before.
                iv_icon.setImageDrawable(new ColorDrawable(Color.parseColor("#00FFFFFF")));
            }
            // A type of "电影" (movie) shows the plain title; any other type appends the index, so
            // title "A" with index 3 shows "A 第3集". Without a type, the episode field is used, and
            // an empty value or "1" counts as a single item.
            if (!TextUtils.isEmpty(info.getType())) {
                //如果视频是电影就不显示集数
                if ("电影".equals(info.getType())) {
                    tv_title.setText(info.getTitle());
                } else {
                    //如果不是就显示集数
                    tv_title.setText(info.getTitle() + " " + "第" + info.getIndex() + "集");
                }
            } else {
                if (TextUtils.isEmpty(info.getEpisode()) || "1".equals(info.getEpisode())) {
                    tv_title.setText(info.getTitle());
                } else {
                    tv_title.setText(info.getTitle() + " " + "第" + info.getEpisode() + "集");
                }
            }

            if (info.isHls()) {
                // HLS progress is divided by 100 before the percent sign, so current 4567 shows
                // "45.67%"; other items show formatted current and total sizes.
                tv_size.setText("" + ((info.getCurrent()/100f)) + '%');
            } else {
                tv_size.setText(DeviceIdStore.formatSize(info.getCurrent()) + "/" + DeviceIdStore.formatSize(info.getCount()));
            }
            iv_check.setVisibility(!editMode ? View.GONE : View.VISIBLE);
            // Applies a select-all or clear-all state; after a single toggle the item keeps its
            // own flag.
            if(selectionChanged){
                info.setSelect(allSelected);
            }
            iv_check.setImageResource(
                    info.isSelect()
                    ?R.drawable.downing_icon_sel
                    :R.drawable.downing_icon_unsel);
            updateState(pos);
        }

        @OnLongClick(R.id.video_cache_layout)
        boolean onLongClick(){
            // Returning false leaves the long press unconsumed.
            return false;
        }
        @OnClick({R.id.video_load_btn,R.id.video_load_check, R.id.video_cache_layout})
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.video_load_btn: {
                    // The action runs when the device is offline, on Wi-Fi, or the NO_WIFI_DOWN
                    // setting is true (default false); only mobile data without that setting sends
                    // message 1. Offline taps still reach handleDownloadClick, which shows its own
                    // toast before a resume.
                    boolean wifiSettings = AppContext.getBoolean("NO_WIFI_DOWN", false);
                    if(!NetworkUtils.isNetworkConnected(getBaseContext())
                            || NetworkUtils.isWifiConnected(getBaseContext())
                            || wifiSettings){
                        handleDownloadClick();
                        DownloadingVideoActivity.this.showLoading("操作中");
                        // Removing a pending message 2 before sending it again keeps only one, due
                        // 2000 ms after the latest tap.
                        handler.removeMessages(2);
                        handler.sendEmptyMessageDelayed(2,2000);
                    }else{
                        handler.sendEmptyMessage(1);
                    }
                    break;
                }
                case R.id.video_load_check:{
                    toggleSelect();
                    break;
                }
                case R.id.video_cache_layout: {
                    // Outside edit mode a row tap does nothing.
                    if(editMode){
                        toggleSelect();
                    }
                    break;
                }
            }
        }

        private void toggleSelect(){
            // Clearing both flags makes later rebinds keep each item's own flag instead of
            // reapplying a select-all state.
            selectionChanged = false;
            allSelected = false;
            info.setSelect(!info.isSelect());
            iv_check.setImageResource(
                    !info.isSelect()
                            ?R.drawable.downing_icon_unsel
                            :R.drawable.downing_icon_sel);
            if(info.isSelect()){
                if(!selectedItems.contains(info)){
                    selectedItems.add(info);
                }
            }else{
                if(selectedItems.contains(info)){
                    selectedItems.remove(info);
                }
            }
            updateToolBarState();
        }

        /**
         * Picks the action from the status text updateState put on tv_state, not from the manager,
         * and updates text and icon before calling the manager. A state-5 row reading "等待中"
         * (waiting) starts DownloadVideoThread. A paused or failed row resumes with downloadM3u8
         * for HLS or startDownload otherwise. Any other text stops an HLS download or pauses a
         * plain one.
         */
        private void handleDownloadClick() {
            if (info == null) {
                return;
            }

            if (info.getDownloadState() == 5) {
                String status = tv_state.getText().toString().trim();
                if ("等待中".equalsIgnoreCase(status)) {
                    new DownloadVideoThread(this).start();
                } else {
                    VideoDownloadManager.getInstance().pauseDownload(info);
                    VideoDownloadManager.getInstance().stopDownload(info);
                    tv_state.setText("暂停");
                    iv_btn.setImageResource(R.drawable.ic_video_download_start);
                }
            } else {
                String curStatus = tv_state.getText().toString().trim();

                if (info.isHls()) {
                    if ("暂停".equalsIgnoreCase(curStatus) || "失败".equalsIgnoreCase(curStatus)) {
                        // An offline resume returns before any text changes, so the row stays
                        // paused or failed.
                        if(!NetworkUtils.isNetworkConnected(getBaseContext())) {
                            ToastUtils.showToast(getBaseContext(), "网络未连接，请检查网络连接");
                            return;
                        }
                        tv_state.setText("下载中");
                        iv_btn.setImageResource(R.drawable.ic_video_download_stop);
                        // On mobile data the toast only warns; the download still starts.
                        if (!NetworkUtils.isWifiConnected(getBaseContext())) {
                            ToastUtils.showToast(getBaseContext(), "运营商模式下下载，将产生额外的数据流量");
                        }

                        VideoDownloadManager.getInstance().downloadM3u8(info);

                    } else {
                        VideoDownloadManager.getInstance().stopDownload(info);
                        tv_state.setText("暂停");
                        iv_btn.setImageResource(R.drawable.ic_video_download_start);
                    }
                } else {
                    if ("暂停".equalsIgnoreCase(curStatus) || "失败".equalsIgnoreCase(curStatus)) {
                        //网络判断；
                        if(!NetworkUtils.isNetworkConnected(getBaseContext())) {
                            ToastUtils.showToast(getBaseContext(), "网络未连接，请检查网络连接");
                            return;
                        }
                        tv_state.setText("下载中");
                        iv_btn.setImageResource(R.drawable.ic_video_download_stop);
                        if (!NetworkUtils.isWifiConnected(getBaseContext())) {
                            ToastUtils.showToast(getBaseContext(), "运营商模式下下载，将产生额外的数据流量");
                        }

                        VideoDownloadManager.getInstance().startDownload(info);

                    } else {
                        VideoDownloadManager.getInstance().pauseDownload(info);
                        tv_state.setText("暂停");
                        iv_btn.setImageResource(R.drawable.ic_video_download_start);
                    }
                }
            }
        }

        /**
         * State 5 always shows waiting with the stop icon, without asking any manager. Otherwise
         * the live status wins over the stored one: HLS tasks are found by the key getHlsKey
         * derives from the URL, and plain ones by URL in DownloadManager2. When not downloading,
         * stored state 2 shows "失败" (failed) and any other state "暂停" (paused).
         */
        private void updateState(int posi) {

            //显示状态
            int downloadState = info.getDownloadState();
            if (downloadState == 5) {
                tv_state.setText("等待中");
                iv_btn.setImageResource(R.drawable.ic_video_download_stop);
            } else {
                String url;
                boolean isDownloading = false;
                if(info.getHls()){
                    url = DownloadNetworkChecker.getHlsKey(getBaseContext(),info.getFileUrl());
                    HlsDownloadTask task = HlsDownloadManager.getInstance(AppContext.getInstance()).getTask(url);
                    isDownloading = task !=null && task.getStatus() == DownloadStatus.DOWNLOADING;
                } else{
                    isDownloading = DownloadManager2.getInstance().isDownloading(info.getFileUrl());
                }


                if (isDownloading) {
                    tv_state.setText("下载中");
                    iv_btn.setImageResource(R.drawable.ic_video_download_stop);
                } else {
                    if (downloadState == 2) {
                        tv_state.setText("失败");
                    } else {
                        tv_state.setText("暂停");
                    }
                    iv_btn.setImageResource(R.drawable.ic_video_download_start);
                }
            }
            //给控件设置url
            tv_state.setTag(info.getFileUrl());

            //显示进度
            if (info.isHls()) {
                // The cast applies before integer division, so current 4567 gives 45.
                int pos = (int) info.getCurrent() / 100;
                progressBar.setProgress(pos);
            } else {
                // Float division gives the percentage: 30 of 120 gives 25. A count of 0 with
                // current 0 yields NaN, which casts to 0.
                progressBar.setProgress((int) (((float) info.getCurrent() / (float) info.getCount()) * 100));
            }
            // Each bind adds a new DownloadProgressListener2 for this URL, carrying this holder
            // and the row position.
            VideoDownloadManager.getInstance().addListener(info.getFileUrl(), new DownloadProgressListener2(this,posi));

        }

    }
}
