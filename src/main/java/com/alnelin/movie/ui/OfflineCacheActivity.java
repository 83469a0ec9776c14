/*
 * refreshData runs on every resume and after each delete. It reloads the rows into VideoAdapter,
 * drops selections of rows that are gone, and sets the empty layout and menu to match. editMode
 * and selectedItems are shared by the activity and every VideoHolder: holders read them when bound
 * and change them on tap or long press, and each change ends in updateToolBarState. toggleEditMode
 * is the only place editMode changes. It always empties the selection and slides the edit tool bar
 * in or out by animating its bottom margin.
 */
package com.alnelin.movie.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alnelin.LocalDownloadManager;
import com.alnelin.R;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.download.DownloadManager2;
import com.alnelin.movie.download.VideoDownloadManager;
import com.alnelin.movie.widget.EmptyLayout;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The offline cache: one row for the downloads still running (with the progress of the first of
 * them), then one row per video with finished episodes. A row opens the downloading list or the
 * video's finished episodes; in edit mode rows are selected and deleted with all they hold.
 */
public class OfflineCacheActivity extends BaseActivity {

    @BindView(R.id.activity_offline_cache_list)
    RecyclerView mRecycleView;
    @BindView(R.id.activity_offline_cache_empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tool_bar_menu)
    TextView mMenu;
    @BindView(R.id.activity_offline_cache_tool_bar)
    LinearLayout mToolBarLayout;
    @BindView(R.id.include_video_operate_tool_bar_btn_select)
    TextView mSelectBtn;
    @BindView(R.id.include_video_operate_tool_bar_btn_delete)
    TextView mDeleteBtn;

    VideoAdapter adapter;
    /**
     * In edit mode the check boxes and the edit tool bar show, and taps select rows instead of
     * opening them.
     */
    private boolean editMode = false;
    /**
     * Rows picked in edit mode, compared through DownloadVideoInfo's equals; after each
     * refreshData they are a subset of adapter.items.
     */
    private final List<DownloadVideoInfo> selectedItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_cache;
    }

    @Override
    protected void initView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new VideoAdapter();
        mRecycleView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made while another screen was in front.
        refreshData();
    }

    /**
     * Reloads the rows from the download records.
     */
    void refreshData() {
        // refreshData also runs after deletes; a finishing activity skips the reload.
        if (isFinishing()) {
            return;
        }
        List<DownloadVideoInfo> list = DownLoadHelp.HELP.loadCache(true);
        adapter.setItems(list);
        // Selections whose rows are no longer loaded are dropped, so the delete button and the
        // select-all label count only rows on screen.
        selectedItems.retainAll(adapter.items);
        if (list.isEmpty()) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setEmptyImgByGlide(R.drawable.img_empty_no_video);
            mEmptyLayout.setEmptyText("没有缓存的视频");
            // With no rows, edit mode is left and the menu is disabled, so edit mode cannot be
            // entered again until rows return.
            if (editMode) {
                toggleEditMode();
            }
            mMenu.setEnabled(false);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mMenu.setEnabled(true);
        }
        updateToolBarState();
    }

    @OnClick({R.id.tool_bar_arrow, R.id.tool_bar_menu})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_arrow:
                onBackPressed();
                break;
            case R.id.tool_bar_menu:
                toggleEditMode();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode; only a second press finishes the activity.
        if (editMode) {
            toggleEditMode();
        } else {
            finish();
        }
    }

    private void toggleEditMode() {
        editMode = !editMode;
        // The selection is emptied both on entering and on leaving edit mode.
        selectedItems.clear();
        mMenu.setText(editMode ? "完成" : "编辑");
        if (editMode) {
            showToolBar();
        } else {
            hideToolBar();
        }
        updateToolBarState();
        // Rebinding every row shows or hides the check boxes for the new mode.
        adapter.notifyDataSetChanged();
    }

    private void showToolBar() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
        // Animates the tool bar's bottom margin from its current value to 0 over 320 ms, and each
        // frame's value goes to ToolBarMarginUpdaterFirst.
        ValueAnimator animator = ValueAnimator.ofInt(params.bottomMargin, 0);
        animator.addUpdateListener(new ToolBarMarginUpdaterFirst(this));
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        set.setDuration(320);
        set.start();
    }

    private void hideToolBar() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
        // The end margin is minus the bar's height, which moves the bar below the bottom edge.
        // With a height of 48 px the margin runs from 0 to -48.
        int endMargin = (int) -getResources().getDimension(R.dimen.custom_dimen_video_operate_tool_bar_height);
        ValueAnimator animator = ValueAnimator.ofInt(params.bottomMargin, endMargin);
        animator.addUpdateListener(new ToolBarMarginUpdaterSecond(this));
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        set.setDuration(320);
        set.start();
    }

    @OnClick(R.id.include_video_operate_tool_bar_btn_select)
    void selectOrUnselectAllItems(View view) {
        // all is true only when the list is not empty and every row is selected. With 3 rows and 3
        // selected, the tap clears the selection; with 2 selected, it selects all 3; with no rows,
        // nothing is added.
        boolean all = !adapter.items.isEmpty() && selectedItems.size() == adapter.items.size();
        selectedItems.clear();
        if (!all) {
            selectedItems.addAll(adapter.items);
        }
        updateToolBarState();
        adapter.notifyDataSetChanged();
    }

    /**
     * Deletes every selected row with what it holds: the running downloads, or all finished
     * episodes of a video, records and files.
     */
    @OnClick(R.id.include_video_operate_tool_bar_btn_delete)
    void deleteAllSelectedItems(View view) {
        // A selected row stands either for the group of running downloads or for one video, so the
        // episodes to delete are looked up again for each row.
        for (DownloadVideoInfo row : selectedItems) {
            List<DownloadVideoInfo> episodes = DownLoadHelp.LOADING_GROUP_ID.equals(row.getVideoId())
                    ? DownLoadHelp.HELP.loadLoadingAll()
                    : DownLoadHelp.HELP.loadDownloaded(row.getVideoId());
            for (DownloadVideoInfo item : episodes) {
                // HLS downloads are removed through LocalDownloadManager and others are cancelled
                // in DownloadManager2, before the record and file are deleted.
                if (item.isHls()) {
                    LocalDownloadManager.getInstance().deleteByUrl(item.getFileUrl());
                } else {
                    DownloadManager2.getInstance().cancel(item.getFileUrl());
                }
                DownLoadHelp.HELP.deleteDataAndFile(getBaseContext(), item);
            }
        }
        // Clearing before refreshData leaves the tool bar with nothing selected; edit mode stays
        // on unless no rows remain.
        selectedItems.clear();
        refreshData();
    }

    private void updateToolBarState() {
        boolean any = !selectedItems.isEmpty();
        mDeleteBtn.setEnabled(any);
        mDeleteBtn.setTextColor(any ? Color.RED : Color.GRAY);
        // The select button offers deselect once every row is selected, and select all otherwise.
        mSelectBtn.setText(any && selectedItems.size() == adapter.items.size() ? "取消" : "全选");
    }

    class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {

        /**
         * Replaced as a whole by setItems; the activity reads it directly for selection counts.
         */
        final List<DownloadVideoInfo> items = new ArrayList<>();

        /**
         * A null list leaves the adapter empty.
         */
        void setItems(List<DownloadVideoInfo> list) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(OfflineCacheActivity.this).inflate(R.layout.offline_cache_item, parent, false);
            return new VideoHolder(view);
        }

        @Override
        public void onBindViewHolder(VideoHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_load_img)
        ImageView mIcon;
        @BindView(R.id.video_load_title)
        TextView mTitle;
        @BindView(R.id.video_load_data)
        TextView mCount;
        @BindView(R.id.video_load_check)
        ImageView mCheck;
        @BindView(R.id.progress_bar)
        ProgressBar mBar;

        final OfflineCacheActivity activity = OfflineCacheActivity.this;
        /**
         * The record bound last, which the click handlers act on.
         */
        DownloadVideoInfo info;

        VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(DownloadVideoInfo info) {
            this.info = info;
            mTitle.setText(info.getTitle());
            // Check boxes show only in edit mode, and each row's mark follows selectedItems.
            mCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);
            mCheck.setImageResource(selectedItems.contains(info) ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);
            // The running-downloads row is recognised by the LOADING_GROUP_ID video id, and its
            // count is shown as the number of videos being cached.
            if (DownLoadHelp.LOADING_GROUP_ID.equals(info.getVideoId())) {
                mIcon.setImageResource(R.drawable.cache_icon_file);
                mCount.setText(info.getCount() + "个视频正在缓存");
                bindRunningDownload();
            } else {
                mCount.setText("已缓存" + info.getCount() + "集");
                mBar.setVisibility(View.GONE);
                // A row without a picture URL shows the placeholder directly instead of asking
                // Glide to load one.
                if (!TextUtils.isEmpty(info.getPicUrl())) {
                    Glide.with(OfflineCacheActivity.this)
                            .load(info.getPicUrl())
                            .centerCrop()
                            .placeholder(R.drawable.ic_pre_load_img)
                            .into(mIcon);
                } else {
                    mIcon.setImageResource(R.drawable.ic_pre_load_img);
                }
            }
        }

        /**
         * The first unfinished download's progress goes to this row's bar, and its completion
         * reloads the rows.
         */
        private void bindRunningDownload() {
            List<DownloadVideoInfo> loading = DownLoadHelp.HELP.loadLoadingAll();
            if (loading.isEmpty()) {
                mBar.setVisibility(View.GONE);
                return;
            }
            DownloadVideoInfo first = loading.get(0);
            mBar.setVisibility(View.VISIBLE);
            // HLS progress is shown on a scale of 10000, with getCurrent used as it stands. Others
            // show current over count as a percentage: current 30 of count 120 gives 25, and a
            // count of 0 gives 0 rather than dividing by zero.
            if (first.isHls()) {
                mBar.setMax(10000);
                mBar.setProgress((int) first.getCurrent());
            } else {
                mBar.setMax(100);
                mBar.setProgress(first.getCount() > 0 ? (int) (first.getCurrent() * 100 / first.getCount()) : 0);
            }
            // The listener is keyed by the first download's file URL and holds this holder and
            // that record; one is added on every bind of this row.
            VideoDownloadManager.getInstance().addListener(first.getFileUrl(), new VideoHolderDownloadListener(this, first));
        }

        @OnLongClick(R.id.video_cache_layout)
        boolean onLongClick() {
            // Outside edit mode, a long press enters it and selects this row; toggleEditMode
            // clears the selection first, so this row ends up the only one selected. In edit mode
            // the method returns false, so the press is not consumed and the click that follows
            // toggles the row.
            if (!editMode) {
                toggleEditMode();
                toggleSelect();
                return true;
            }
            return false;
        }

        @OnClick({R.id.video_cache_layout, R.id.video_load_check})
        void onClick(View view) {
            // In edit mode, a tap on the row or its check box toggles selection; outside edit
            // mode, only the row itself opens anything.
            if (editMode) {
                toggleSelect();
                return;
            }
            if (view.getId() != R.id.video_cache_layout) {
                return;
            }
            // The running row opens the downloading list; a video row opens its finished episodes,
            // passing the video id and title as extras.
            if (DownLoadHelp.LOADING_GROUP_ID.equals(info.getVideoId())) {
                startActivity(new Intent(OfflineCacheActivity.this, DownloadingVideoActivity.class));
            } else {
                Intent intent = new Intent(OfflineCacheActivity.this, DownloadedVideoActivity.class);
                intent.putExtra("video_id", info.getVideoId());
                intent.putExtra("title", info.getTitle());
                startActivity(intent);
            }
        }

        /**
         * Updates this row's check mark directly instead of rebinding, then updates the tool bar
         * state.
         */
        private void toggleSelect() {
            if (selectedItems.contains(info)) {
                selectedItems.remove(info);
            } else {
                selectedItems.add(info);
            }
            mCheck.setImageResource(selectedItems.contains(info) ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);
            updateToolBarState();
        }
    }
}
