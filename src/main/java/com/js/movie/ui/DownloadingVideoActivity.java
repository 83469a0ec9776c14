/*
 * Shows the list of unfinished video downloads and lets the user pause, resume, select and delete
 * them. refreshList loads records from DownLoadHelp into VideoAdapter. Each VideoHolder row shows
 * progress and a state label, and registers a progress listener with DownloadManager3 on every
 * bind. Editing depends on state the activity shares with every bind (editMode, selectedItems,
 * isAllSelected and hasSelectChange), so each change to it is followed by notifyDataSetChanged.
 * Delayed work goes through the handler, whose messages 1 and 2 are cleared in onDestroy along
 * with the EventBus registration made in initView.
 */
package com.js.movie.ui;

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
import com.hls.code.HlsUtils;
import com.hls.code.M3u8DownloadTask;
import com.hls.code.M3u8Downloader;
import com.js.movie.AppContext;
import com.js.movie.R;
import com.js.movie.bean.event.NetworkEvent;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.download.DownloadManager2;
import com.js.movie.download.DownloadManager3;
import com.js.movie.util.ClickGuard;
import com.js.movie.util.DeviceUtil;
import com.js.movie.util.DividerDecoration;
import com.js.movie.util.FileUtils;
import com.js.movie.util.Logger;
import com.js.movie.util.NetworkUtil;
import com.js.movie.util.StringUtil;
import com.js.movie.util.ToastUtil;
import com.js.movie.widget.EmptyLayout;
import com.alnelin.DownloadNetworkChecker;
import com.alnelin.HlsDownloadHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadingVideoActivity extends BaseActivity {
    static Logger logger = new Logger(DownloadingVideoActivity.class);

    @BindView(R.id.tool_bar_menu)
    TextView mMenu;
    @BindView(R.id.activity_downloading_video_tool_bar)
    LinearLayout mToolBarLayout;
    @BindView(R.id.include_video_operate_tool_bar_btn_select)
    TextView mSelectBtn;
    @BindView(R.id.include_video_operate_tool_bar_btn_delete)
    TextView mDeleteBtn;
    @BindView(R.id.file_size)
    TextView mCacheSize;
    @BindView(R.id.cache_size_bar)
    View mCachsSizeBar;
    @BindView(R.id.activity_downloading_video_empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.activity_downloading_video_video_list)
    RecyclerView mRecycleView;

    VideoAdapter adapter;

    /**
     * Rows ticked in edit mode. toggleSelect keeps duplicates out, select-all fills it with every
     * adapter row, and each edit-mode toggle empties it.
     */
    private List<DownloadVideoInfo> selectedItems = new ArrayList<>();
    private boolean editMode = false;
    /**
     * While hasSelectChange is true, each bind overwrites the row's select flag with
     * isAllSelected, so a select-all or clear-all also reaches rows drawn later. toggleSelect
     * clears it so a single tick survives rebinding.
     */
    private boolean isAllSelected = false, hasSelectChange = false;

    /**
     * Message 1 is sent when a download is tapped on mobile data without permission, and message 2
     * two seconds after a download tap. What each one does is decided by DownloadingHandler.
     */
    Handler handler = new DownloadingHandler(this);

    @Override
    protected void initView() {
        // Matched by the unregister in onDestroy; onNetEvent is delivered on the main thread only
        // while registered.
        EventBus.getDefault().register(this);
        initRecyclerView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages 1 and 2 keeps them from being delivered after the activity is
        // destroyed.
        handler.removeMessages(1);
        handler.removeMessages(2);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloading_video;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        DividerDecoration dividerDecoration = new DividerDecoration(this, LinearLayoutManager.VERTICAL);
        // Rows are separated by a 10 dp gap, converted to pixels for this screen.
        dividerDecoration.setDividerHeight(DeviceUtil.dpToPx(this, 10.0F));
        mRecycleView.addItemDecoration(dividerDecoration);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setLayoutManager(layoutManager);
        adapter = new VideoAdapter();
        mRecycleView.setAdapter(adapter);
    }

    final void showNoWifiDialog() {
        // No dialog is built once the activity is finishing.
        if (!isFinishing()) {
            AlertDialog ad = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setCancelable(false)
                    .create();

            View view = LayoutInflater.from(this).inflate(R.layout.net_toast_layout, null);
            ((TextView) view.findViewById(R.id.net_toast_text)).setText(R.string.net_no_wifi_toast);

            TextView cancel = (TextView) view.findViewById(R.id.wifi_text);
            cancel.setText("取消");
            cancel.setOnClickListener(new DownloadingDismissListener(this, ad));

            View setting = view.findViewById(R.id.set_text);
            setting.setOnClickListener(new DownloadingSettingsListener(this, ad));

            // The custom view is installed after show(), because the dialog builds its own content
            // when first shown and would replace a view set earlier. The window then gets a
            // transparent background, centred placement, a 300 dp width and wrapped height.
            ad.show();
            ad.getWindow().setContentView(view);
            Window window = ad.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setBackgroundDrawableResource(R.drawable.transparent);
            lp.gravity = Gravity.CENTER;
            lp.width = DeviceUtil.dpToPx(getBaseContext(), 300.0F);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            ad.getWindow().setAttributes(lp);
        }
    }

    @OnClick({R.id.tool_bar_arrow, R.id.tool_bar_menu})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_arrow:
                onBackPressed();
                break;
            case R.id.tool_bar_menu:
                // ClickGuard filters rapid repeat taps, so a double tap does not enter edit mode
                // and immediately leave it.
                if (!ClickGuard.isFastClick(view)) {
                    toggleEditMode();
                }
                break;
            default:
                break;
        }
    }

    private void toggleEditMode() {
        // Each toggle starts with an empty selection. Entering edit mode sets hasSelectChange with
        // isAllSelected false, so the rebind below unticks every row; it also greys and disables
        // delete and slides the toolbar in. Leaving slides the toolbar out. The labels become 全选
        // (select all) and either 完成 (done) or 编辑 (edit).
        selectedItems.clear();
        editMode = !editMode;
        if (editMode) {
            isAllSelected = false;
            hasSelectChange = true;
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            showToolBar();
        } else {
            hideToolBar();
        }
        mSelectBtn.setText("全选");
        mMenu.setText(editMode ? "完成" : "编辑");
        adapter.notifyDataSetChanged();
    }

    private void loadData() {
        refreshList();
    }

    final void refreshList() {
        // Reloads unfinished downloads from the database. With at least one record the rows are
        // replaced and the edit menu is enabled. With none, the empty layout shows its image and
        // text and the menu is reset to 编辑 and disabled.
        if (!isFinishing()) {
            List<DownloadVideoInfo> infos = DownLoadHelp.HELP.loadLoadingAll();
            if (infos.size() > 0) {
                mEmptyLayout.setVisibility(View.GONE);
                mMenu.setEnabled(true);
                adapter.setItems(infos);
            } else {
                mEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setEmptyImgByGlide(R.drawable.img_empty_no_video);
                mEmptyLayout.setEmptyText("没有正在下载的视频");
                mMenu.setText("编辑");
                mMenu.setEnabled(false);
            }
        }
    }

    private void updateSelectionUi() {
        // Called after each single tick. Delete is enabled while anything is selected. When the
        // count equals the adapter's item count (for example, the third of 3 rows ticked), the
        // button becomes 取消 (cancel) and both flags are set, so a rebind keeps every row ticked.
        // An empty selection resets both flags and disables delete.
        if (selectedItems.size() > 0) {
            mDeleteBtn.setTextColor(Color.RED);
            mDeleteBtn.setEnabled(true);
            if (selectedItems.size() == adapter.getItemCount()) {
                mSelectBtn.setText("取消");
                isAllSelected = true;
                hasSelectChange = true;
            } else {
                mSelectBtn.setText("全选");
            }
        } else {
            mSelectBtn.setText("全选");
            isAllSelected = false;
            hasSelectChange = false;
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode and closes the activity only when not editing.
        if (editMode) {
            toggleEditMode();
        } else {
            finish();
        }
    }

    /**
     * Keeps its own list of rows; setItems replaces that list's contents instead of holding the
     * caller's list.
     */
    class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {
        private List<DownloadVideoInfo> items = new ArrayList<>();

        private VideoAdapter() {}

        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoHolder(LayoutInflater.from(getBaseContext()).inflate(R.layout.video_load_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(VideoHolder holder, int position) {
            holder.bind(getItem(position), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public DownloadVideoInfo getItem(int index){
            return items.get(index);
        }

        public void setItems(List<DownloadVideoInfo> items) {
            // A null list is ignored and the current rows stay.
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }

        /**
         * Does not notify the view, so the caller must call notifyDataSetChanged afterwards, as
         * deleteAllSelectedItems does.
         */
        public void removeItems(List<DownloadVideoInfo> items) {
            this.items.removeAll(items);
        }

        /**
         * Returns the backing list itself, so a caller that changes it changes the adapter's rows.
         */
        public List<DownloadVideoInfo> getItems() {
            return items;
        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_load_title)
        TextView tv_title;
        @BindView(R.id.video_load_state)
        TextView tv_state;
        @BindView(R.id.video_load_data)
        TextView tv_size;
        @BindView(R.id.video_load_img)
        ImageView iv_icon;
        @BindView(R.id.video_load_check)
        ImageView iv_check;
        @BindView(R.id.video_load_btn)
        ImageView iv_btn;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        /**
         * The record last bound to this holder. The click handlers act on it, so it changes
         * whenever the holder is reused for another row.
         */
        DownloadVideoInfo info;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(DownloadVideoInfo vInfo,final int position){
            this.info = vInfo;

            // Request headers are stored as a JSON string; they are parsed into a map on each bind
            // and set on the record.
            if(this.info!=null&&!StringUtil.isEmpty(vInfo.getStrHeader())){
                Map<String,String> header = new Gson().fromJson(vInfo.getStrHeader(),new HeaderTypeToken(this).getType());
                info.setHeader(header);
            }
            // The start/pause button is hidden in edit mode, where the check mark shows instead.
            iv_btn.setVisibility(editMode?View.GONE:View.VISIBLE);
            if (!TextUtils.isEmpty(vInfo.getPicUrl())){
                Glide.with(getBaseContext())
                        .load(vInfo.getPicUrl())
                        .ʽ()
                        .ʻ()
                        .ʻ(R.drawable.ic_pre_load_img)
                        .into(iv_icon);
            }else{
                iv_icon.setImageDrawable(new ColorDrawable(Color.parseColor("#00FFFFFF")));
            }

            // With a type set, 电影 (movie) shows the bare title and any other type appends 第N集
            // (episode N) from getIndex. Without a type, an empty or "1" episode shows the bare
            // title, while episode 3 gives "Title 第3集".
            if(!TextUtils.isEmpty(info.getType())){
                if("电影".equals(info.getType())){
                    tv_title.setText(info.getTitle());
                }else{
                    tv_title.setText(info.getTitle() + " 第" + info.getIndex() + "集");
                }
            }else{
                if(TextUtils.isEmpty(info.getEpisode())||"1".equals(info.getEpisode())){
                    tv_title.setText(info.getTitle());
                }else{
                    tv_title.setText(info.getTitle() + " 第" + info.getEpisode() + "集");
                }
            }

            // HLS records keep progress in hundredths of a percent, so a current of 4550 prints
            // 45.5%. Other records show the downloaded and total sizes.
            if (info.isHls()) {
                tv_size.setText(info.getCurrent() / 100f + "%");
            } else {
                tv_size.setText(FileUtils.formatSize(info.getCurrent()) + "/" + FileUtils.formatSize(info.getCount()));
            }
            iv_check.setVisibility(editMode?View.VISIBLE:View.GONE);
            // A pending select-all or clear-all is applied to this row before its check image is
            // chosen.
            if(hasSelectChange){
                info.setSelect(isAllSelected);
            }
            iv_check.setImageResource(info.isSelect()?R.drawable.downing_icon_sel:R.drawable.downing_icon_unsel);
            updateState(position);
        }

        @OnClick({R.id.video_cache_layout, R.id.video_load_check, R.id.video_load_btn})
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.video_cache_layout: {
                    if (editMode) {
                        toggleSelect();
                    }
                    break;
                }
                case R.id.video_load_check: {
                    toggleSelect();
                    break;
                }
                case R.id.video_load_btn: {

                    // On a connected network that is not Wi‑Fi, unless the NO_WIFI_DOWN setting is
                    // on, the tap only sends message 1 and returns. The download and the loading
                    // indicator are left untouched.
                    boolean isNoWifiCanDownload = AppContext.getBoolean2("NO_WIFI_DOWN",false);
                    if (NetworkUtil.isNetworkConnected(getBaseContext())
                            && !NetworkUtil.isWifiConnected(getBaseContext())
                            && !isNoWifiCanDownload) {
                        handler.sendEmptyMessage(1);
                        return;
                    }
                    onDownloadClick();
                    showLoading("操作中");
                    // Shows the loading text 操作中 (working) and reschedules message 2 for two
                    // seconds later. Removing the pending message first means rapid taps leave a
                    // single message, timed from the last tap.
                    handler.removeMessages(2);
                    handler.sendEmptyMessageDelayed(2, 2000);
                    break;
                }
            }
        }

        @OnLongClick({R.id.video_cache_layout})
        boolean onLongClick() {
            // Returning false leaves the long press unconsumed.
            return false;
        }

        private void toggleSelect(){
            // A manual tick cancels any pending select-all, so rebinding keeps each row's own
            // flag. The contains checks keep the list free of duplicates.
            hasSelectChange = false;
            isAllSelected=false;
            info.setSelect(!info.isSelect());
            iv_check.setImageResource(info.isSelect()?R.drawable.downing_icon_sel:R.drawable.downing_icon_unsel);
            if (info.isSelect()) {
                if (!selectedItems.contains(info)) {
                    selectedItems.add(info);
                }
            } else {
                if (selectedItems.contains(info)) {
                    selectedItems.remove(info);
                }
            }
            DownloadingVideoActivity.this.updateSelectionUi();
        }

        private void onDownloadClick(){
            // Chooses the action from the label the row currently shows, which updateState or this
            // method set, so both must use the same labels. A state-5 row showing 等待中 (waiting)
            // starts a DownloadingVideoTask thread; any other state-5 row is paused and stopped.
            // Other rows resume from 暂停 (paused) or 失败 (failed) when a network is present, with a
            // mobile-data warning off Wi‑Fi, and are otherwise halted.
            if(info != null){
                if(info.getDownloadState() == 5){
                    String textStr = tv_state.getText().toString().trim();
                    if("等待中".equalsIgnoreCase(textStr)){
                        new DownloadingVideoTask(this).start();
                    } else {
                        DownloadManager3.getInstance().pause(info);
                        DownloadManager3.getInstance().stop(info);
                        tv_state.setText("暂停");
                        iv_btn.setImageResource(R.drawable.ic_video_download_start);
                    }
                } else {
                    String textStr = tv_state.getText().toString().trim();
                    // HLS downloads resume through downloadM3u8 and halt with stop; plain
                    // downloads use startDownload and pause.
                    if (info.isHls()) {
                        if("暂停".equalsIgnoreCase(textStr)||"失败".equalsIgnoreCase(textStr)){
                            if (NetworkUtil.isNetworkConnected(getBaseContext())) {
                                tv_state.setText("下载中");
                                iv_btn.setImageResource(R.drawable.ic_video_download_stop);
                                if (!NetworkUtil.isWifiConnected(getBaseContext())) {
                                    ToastUtil.showToast(getBaseContext(), "运营商模式下下载，将产生额外的数据流量");
                                }
                                DownloadManager3.getInstance().downloadM3u8(info);
                            } else {
                                ToastUtil.showToast(getBaseContext(), "网络未连接，请检查网络连接");
                            }
                        }else{
                            DownloadManager3.getInstance().stop(info);
                            tv_state.setText("暂停");
                            iv_btn.setImageResource(R.drawable.ic_video_download_start);
                        }
                    } else {
                        if("暂停".equalsIgnoreCase(textStr)||"失败".equalsIgnoreCase(textStr)){
                            if (NetworkUtil.isNetworkConnected(getBaseContext())) {
                                tv_state.setText("下载中");
                                iv_btn.setImageResource(R.drawable.ic_video_download_stop);
                                if (!NetworkUtil.isWifiConnected(getBaseContext())) {
                                    ToastUtil.showToast(getBaseContext(), "运营商模式下下载，将产生额外的数据流量");
                                }
                                DownloadManager3.getInstance().startDownload(info);
                            } else {
                                ToastUtil.showToast(getBaseContext(), "网络未连接，请检查网络连接");
                            }
                        }else{
                            DownloadManager3.getInstance().pause(info);
                            tv_state.setText("暂停");
                            iv_btn.setImageResource(R.drawable.ic_video_download_start);
                        }
                    }
                }
            }
        }

        private void updateState(final int position){
            // State 5 always shows waiting. Otherwise the download managers decide, not the stored
            // state. An HLS row counts as downloading only if M3u8Downloader holds a DOWNLOADING
            // task under the key DownloadNetworkChecker derives from the URL. A plain row counts
            // if DownloadManager2 reports its URL. Stopped rows show 失败 for state 2 and 暂停 for any
            // other state.
            if (info.getDownloadState() == 5) {
                tv_state.setText("等待中");
                iv_btn.setImageResource(R.drawable.ic_video_download_stop);
            } else {
                boolean isDownloading;
                if (info.getHls()) {
                    M3u8DownloadTask task = M3u8Downloader.getInstance(AppContext.getInstance())
                            .getTask(DownloadNetworkChecker.getTaskKey(getBaseContext(),info.getFileUrl()));
                    isDownloading = (task != null) && task.getStatus() == DownloadStatus.DOWNLOADING;
                }else {
                    isDownloading = DownloadManager2.getInstance().isDownloading(info.getFileUrl());
                }
                if (isDownloading) {
                    tv_state.setText("下载中");
                    iv_btn.setImageResource(R.drawable.ic_video_download_stop);
                } else {
                    if (info.getDownloadState() == 2) {
                        tv_state.setText("失败");
                    } else {
                        tv_state.setText("暂停");
                    }
                    iv_btn.setImageResource(R.drawable.ic_video_download_start);
                }
            }

            // Tags the state view with the URL of the record this reused row is now showing.
            tv_state.setTag(info.getFileUrl());
            // HLS progress divides hundredths by 100, so 4550 becomes 45. Plain progress is a byte
            // percentage: 5 MB of 20 MB gives 25.
            if (info.isHls()) {
                progressBar.setProgress( ((int) (info.getCurrent()))/100 );
            }else{
                progressBar.setProgress((int) ((float) info.getCurrent() / info.getCount() * 100));
            }

            // A new listener for this URL and position is registered on every bind.
            DownloadManager3.getInstance().addDownLoadListener(info.getFileUrl(), new DownloadProgressListener3(this, position));
        }
    }

    public void showToolBar() {
        // Animates the toolbar's bottom margin from its current value to 0 over 320 ms; the
        // listener receives each intermediate int.
        AnimatorSet set = new AnimatorSet();
        float currentMargin = ((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin;
        float finalMargin = 0;
        ValueAnimator valueAnimator = ValueAnimator.ofInt((int) currentMargin, (int) finalMargin);
        valueAnimator.addUpdateListener(new DownloadingMarginAnimatorListener(this));
        set.play(valueAnimator);
        set.setDuration(320);
        set.start();
    }

    public void hideToolBar() {
        AnimatorSet set = new AnimatorSet();
        float currentMargin = ((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin;
        // The target is minus the toolbar height, which moves the toolbar below the bottom edge.
        // Both ends are truncated to int.
        float finalMargin = -getResources().getDimension(R.dimen.custom_dimen_video_operate_tool_bar_height);
        ValueAnimator valueanimator = ValueAnimator.ofInt((int) currentMargin, (int) finalMargin);
        valueanimator.addUpdateListener(new ToolbarMarginAnimator(this));
        set.play(valueanimator);
        set.setDuration(320);
        set.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(NetworkEvent event) {
        // A network change runs DownloadingRefreshRunnable half a second later rather than at
        // once.
        handler.postDelayed(new DownloadingRefreshRunnable(this), 500);
    }

    @OnClick(R.id.include_video_operate_tool_bar_btn_select)
    public void selectOrUnSelectAllItems(View v) {
        // Flips between selecting every adapter row and clearing all. hasSelectChange makes the
        // following full rebind write isAllSelected into each row's flag. Delete is enabled only
        // when at least one row was added, so on an empty list it stays as it was.
        hasSelectChange = true;
        isAllSelected = !isAllSelected;
        if (isAllSelected) {
            selectedItems.clear();
            selectedItems.addAll(adapter.getItems());
            if (selectedItems.size() > 0) {
                mDeleteBtn.setTextColor(Color.RED);
                mDeleteBtn.setEnabled(true);
            }
            mSelectBtn.setText("取消");
            adapter.notifyDataSetChanged();
        } else {
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            selectedItems.clear();
            mSelectBtn.setText("全选");
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.include_video_operate_tool_bar_btn_delete)
    public void deleteAllSelectedItems(View v) {
        // Resets the select-all state and clears every entry in the named preferences file before
        // deleting. For each selected record, HLS data is removed through HlsDownloadHelper by
        // URL; a plain download is paused and its file deleted when a path is set. The record is
        // then deleted through DownLoadHelp.
        isAllSelected = false;
        hasSelectChange = false;
        mSelectBtn.setText("全选");
        SharedPreferences localSP = getSharedPreferences("__cyberplayer_dl_" + HlsUtils.encodeKey("hls_simple"),MODE_PRIVATE);
        SharedPreferences.Editor localEd = localSP.edit();
        localEd.clear();
        localEd.commit();
        for (DownloadVideoInfo item : selectedItems) {
            if (item.isHls()) {
                HlsDownloadHelper.getInstance()
                        .delete(item.getFileUrl());
            } else {
                DownloadManager3.getInstance().pause(item);
                String filePath = item.getFilePath();
                if (!StringUtil.isEmpty(filePath)) {
                    FileUtils.deleteFile(new File(filePath));
                }
            }
            DownLoadHelp.HELP.deleteDataAndFile(getBaseContext(), item);
        }
        // Deleted rows are dropped from the adapter and the selection is emptied. If no rows
        // remain, edit mode is left and refreshList shows the empty layout.
        adapter.removeItems(selectedItems);
        adapter.notifyDataSetChanged();
        mDeleteBtn.setEnabled(false);
        mDeleteBtn.setTextColor(Color.GRAY);
        selectedItems.clear();
        if (adapter.getItemCount() == 0) {
            if (editMode) {
                toggleEditMode();
            }
            refreshList();
        }
    }
}
