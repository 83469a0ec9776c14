/*
 * Lists the finished downloads of one video. The records are read from DownLoadHelp into the
 * adapter each time the screen resumes. Each row shows a cover, a title and the watch progress,
 * which is looked up in the background. Edit mode is entered from the menu or by a long press on a
 * row. It shows check boxes, slides the operate tool bar in, and collects checked records in
 * selectedItems, which the select-all and delete buttons work on. Back leaves edit mode before it
 * closes the screen.
 */
package com.alnelin.movie.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Color;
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
import butterknife.OnLongClick;

import com.alnelin.IoScheduler;
import com.alnelin.LocalDownloadManager;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.VideoApiService;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The finished episodes of one video (extras "video_id" and "title"): a tap plays an episode from
 * its saved file (a finished HLS download through the local server), from where it was last
 * watched; "download more" opens the episode picker; in edit mode episodes are selected and
 * deleted with their files.
 */
public class DownloadedVideoActivity extends BaseActivity {

    @BindView(R.id.activity_downloaded_video_list)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tool_bar_menu)
    TextView mMenu;
    @BindView(R.id.activity_downloaded_video_tool_bar)
    LinearLayout mToolBarLayout;
    @BindView(R.id.include_video_operate_tool_bar_btn_select)
    TextView mSelectBtn;
    @BindView(R.id.include_video_operate_tool_bar_btn_delete)
    TextView mDeleteBtn;

    VideoApiService videoApi;
    VideoAdapter adapter;
    /**
     * Read from the "video_id" extra; both the reloads and the episode request of "download more"
     * use it.
     */
    private String videoId;
    private boolean editMode = false;
    /**
     * Records checked in edit mode. The list is cleared on every edit-mode toggle and trimmed to
     * the current records on every reload.
     */
    private final List<DownloadVideoInfo> selectedItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloaded_video;
    }

    @Override
    protected void initView() {
        videoId = getIntent().getStringExtra("video_id");
        String title = getIntent().getStringExtra("title");
        mTitle.setText(title);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new VideoAdapter();
        mRecycleView.setAdapter(adapter);
        mRecycleView.post(new DownloadedVideoRecycleRunnable(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume lets the list show records that changed while another screen
        // was in front.
        loadData();
    }

    private void loadData() {
        adapter.setItems(DownLoadHelp.HELP.loadDownloaded(videoId));
        // Drops selections whose records are gone (compared with equals), so the tool bar counts
        // only rows that are still shown.
        selectedItems.retainAll(adapter.items);
        // With no records the edit menu is disabled, so edit mode cannot be entered on an empty
        // list.
        mMenu.setEnabled(!adapter.items.isEmpty());
        updateToolBarState();
    }

    /**
     * Whether the episode list request of "download more" is still running.
     */
    boolean isRequesting() {
        return isLoadingShowing();
    }

    @OnClick({R.id.tool_bar_arrow, R.id.tool_bar_menu, R.id.activity_downloaded_video_more})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_arrow:
                onBackPressed();
                break;
            case R.id.tool_bar_menu:
                toggleEditMode();
                break;
            case R.id.activity_downloaded_video_more:
                // The request starts before the loading dialog shows; isRequesting reads that
                // dialog to tell whether the request is still running.
                new VideoIdLoadTask(this, videoId).run();
                showLoading("获取剧集中...");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (editMode) {
            toggleEditMode();
        } else {
            finish();
        }
    }

    /**
     * Each toggle clears the selection, so every edit session starts with nothing checked.
     */
    private void toggleEditMode() {
        editMode = !editMode;
        selectedItems.clear();
        mMenu.setText(editMode ? "完成" : "编辑");
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
        ValueAnimator animator;
        if (editMode) {
            // Entering edit mode animates the tool bar's bottom margin from its current value to
            // 0, which brings the bar fully on screen.
            animator = ValueAnimator.ofInt(params.bottomMargin, 0);
            animator.addUpdateListener(new ToolBarMarginListener(this));
        } else {
            // Leaving edit mode animates the margin down to minus the tool bar height, e.g. to
            // -120 for a 120 px dimension, which places the bar just below the bottom edge; both
            // directions take 320 ms.
            int endMargin = (int) -getResources().getDimension(R.dimen.custom_dimen_video_operate_tool_bar_height);
            animator = ValueAnimator.ofInt(params.bottomMargin, endMargin);
            animator.addUpdateListener(new ToolBarAnimatorUpdateListener(this));
        }
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        set.setDuration(320);
        set.start();
        updateToolBarState();
        // Rebinding every row shows or hides the check boxes for the new mode.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.include_video_operate_tool_bar_btn_select)
    void selectOrUnselectAllItems(View view) {
        // all is true only when the list is non-empty and every row is checked. With 3 rows and 3
        // checked, the selection is cleared; with 2 of 3 checked, all 3 become checked.
        boolean all = !adapter.items.isEmpty() && selectedItems.size() == adapter.items.size();
        selectedItems.clear();
        if (!all) {
            selectedItems.addAll(adapter.items);
        }
        updateToolBarState();
        adapter.notifyDataSetChanged();
    }

    /**
     * Deletes the selected episodes: records and saved files.
     */
    @OnClick(R.id.include_video_operate_tool_bar_btn_delete)
    void deleteAllSelectedItems(View view) {
        // For HLS episodes, the local download manager's entry for the file URL is removed too,
        // before the record and its files are deleted.
        for (DownloadVideoInfo item : selectedItems) {
            if (item.isHls()) {
                LocalDownloadManager.getInstance().deleteByUrl(item.getFileUrl());
            }
            DownLoadHelp.HELP.deleteDataAndFile(getBaseContext(), item);
        }
        selectedItems.clear();
        loadData();
        // An empty list after the reload means the last episode is gone, so the screen closes.
        if (adapter.items.isEmpty()) {
            finish();
        }
    }

    private void updateToolBarState() {
        // The delete button is enabled only while at least one row is checked. The select button
        // reads 取消 when every row is checked and 全选 otherwise.
        boolean any = !selectedItems.isEmpty();
        mDeleteBtn.setEnabled(any);
        mDeleteBtn.setTextColor(any ? Color.RED : Color.GRAY);
        mSelectBtn.setText(any && selectedItems.size() == adapter.items.size() ? "取消" : "全选");
    }

    class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {

        final List<DownloadVideoInfo> items = new ArrayList<>();

        /**
         * Replaces the whole list and rebinds every row.
         */
        void setItems(List<DownloadVideoInfo> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(DownloadedVideoActivity.this).inflate(R.layout.downloaded_video_item, parent, false);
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
        @BindView(R.id.video_load_state)
        TextView mWatchText;
        @BindView(R.id.video_load_check)
        ImageView mCheck;

        /**
         * The record shown by this row; clicks, playback and the progress lookup all work on it.
         */
        DownloadVideoInfo info;
        /** The watch progress text the progress lookup writes to. */
        WeakReference<TextView> titleRef;
        /** Where the episode was last watched, in ms (0: not yet watched). */
        int progressIndex;

        VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(DownloadVideoInfo info) {
            this.info = info;
            // Reset on each bind because holders are reused, so a position read for an earlier
            // record is not carried over.
            progressIndex = 0;
            // Every type other than exactly 电影, including empty or null, gets the episode suffix:
            // title X with episode 3 shows "X 第3集".
            if (TextUtils.isEmpty(info.getType()) || !"电影".equals(info.getType())) {
                mTitle.setText(info.getTitle() + " 第" + info.getEpisode() + "集");
            } else {
                mTitle.setText(info.getTitle());
            }
            if (!TextUtils.isEmpty(info.getPicUrl())) {
                Glide.with(DownloadedVideoActivity.this)
                        .load(info.getPicUrl())
                        .centerCrop()
                        .placeholder(R.drawable.ic_pre_load_img)
                        .into(mIcon);
            } else {
                mIcon.setImageResource(R.drawable.ic_pre_load_img);
            }
            // Check boxes are shown only in edit mode, and each is marked by whether its record is
            // in selectedItems.
            mCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);
            mCheck.setImageResource(selectedItems.contains(info) ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);
            mWatchText.setText("");
            // The watch text is cleared first and then held only weakly, so the lookup started
            // below keeps no strong hold on the row's view.
            titleRef = new WeakReference<>(mWatchText);
            // The lookup runs on the IO scheduler, and its result is delivered on the main thread
            // to TitleTextConsumer; errors go to IgnoreErrorConsumer.
            Observable.create(new WatchProgressObservable(this, info))
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new TitleTextConsumer(this), new IgnoreErrorConsumer(this));
        }

        @OnLongClick(R.id.video_cache_layout)
        boolean onLongClick() {
            if (!editMode) {
                // toggleEditMode clears the selection, so it must run before toggleSelect, or the
                // pressed row would end up unchecked.
                toggleEditMode();
                toggleSelect();
                return true;
            }
            // Inside edit mode the long press is not consumed.
            return false;
        }

        @OnClick({R.id.video_cache_layout, R.id.video_load_check})
        void onClick(View view) {
            // In edit mode both the row and its check box toggle the selection. Outside edit mode
            // only a tap on the row plays the episode.
            if (editMode) {
                toggleSelect();
            } else if (view.getId() == R.id.video_cache_layout) {
                play();
            }
        }

        private void toggleSelect() {
            if (selectedItems.contains(info)) {
                selectedItems.remove(info);
            } else {
                selectedItems.add(info);
            }
            mCheck.setImageResource(selectedItems.contains(info) ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);
            updateToolBarState();
        }

        /**
         * Plays the saved episode in the player as a local source, from the last watched position.
         */
        private void play() {
            MovieResult result = new MovieResult();
            MovieResult.MsgInfo msg = new MovieResult.MsgInfo();
            msg.setTitle(info.getTitle());
            msg.setPic(info.getPicUrl());
            msg.setIndex(info.getEpisode());
            msg.setId(info.getVideoId());
            msg.setType(info.getType());
            msg.setFrom("本地");
            // progressIndex is still 0 when no watched position has been set, so playback then
            // starts from the beginning.
            msg.setLastDuration(progressIndex);
            MovieResult.MovieInfo hd = new MovieResult.MovieInfo();
            hd.setUrl(info.getFilePath());
            msg.setHD(hd);
            result.setMsg(msg);
            VideoPlayerActivity.start2(DownloadedVideoActivity.this, result);
        }
    }
}
