/*
 * Lists the locally stored watch history in a vertical list and lets the user play or delete
 * entries. initView wires the list and the listeners; onResume reloads the entries from HVideoHelp
 * while not editing; loadHistory switches between the list and the empty layout. The menu flips
 * editMode through handleEditClick, which slides the operate tool bar in or out and rebinds every
 * row so its check box follows. selectedItems is shared by the row holders, which toggle entries,
 * and by OnCLick, which selects all of them or deletes them from both the store and the list.
 * playHistory plays a finished download locally or asks VideoApiService for play info, passing the
 * saved position along.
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

import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.VideoApiService;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.bean.HVideoBean;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.db.help.HVideoHelp;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.util.ToastUtils;
import com.alnelin.movie.widget.EmptyLayout;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Watch history: every saved episode, last watched first. A tap plays the episode from the
 * position it was left at; in edit mode taps select entries, which the operate tool bar deletes.
 */
public class VideoHistoryActivity extends BaseActivity {

    @BindView(R.id.activity_video_history_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.activity_video_history_empty_layout)
    EmptyLayout mEmptyLayout;

    @BindView(R.id.activity_video_history_tool_bar)
    LinearLayout mToolBarLayout;

    @BindView(R.id.include_video_operate_tool_bar_btn_select)
    TextView mSelectBtn;

    @BindView(R.id.include_video_operate_tool_bar_btn_delete)
    TextView mDeleteBtn;

    @BindView(R.id.tool_bar_menu)
    TextView mMenu;

    @BindView(R.id.tool_bar_arrow)
    View mBack;

    /**
     * Read by every holder on each bind and tap, and set only in handleEditClick.
     */
    boolean editMode = false;

    private HistoryAdapter adapter;

    /**
     * Holds the adapter's own bean objects, added from a bound row on tap or from the adapter's
     * list on select-all, so contains and removeAll compare against the same items.
     */
    private List<HVideoBean> selectedItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_history;
    }

    @Override
    protected void initView() {
        mBack.setOnClickListener(new VideoHistoryBackClickListener(this));
        mMenu.setOnClickListener(new VideoHistoryEditClickListener(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new HistoryAdapter();
        mRecyclerView.setAdapter(adapter);
        // Posted, so the runnable runs on the UI thread after initView has returned and the tool
        // bar is attached.
        mToolBarLayout.post(new VideoHistoryToolbarRunnable(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so a position saved by the player shows at once. A selection in
        // progress is left alone.
        if (!editMode) {
            loadHistory();
        }
    }

    final void loadHistory() {
        // setItems ignores null, so a null from loadAll keeps the previous rows, and the count
        // check below reads those.
        adapter.setItems(HVideoHelp.HELP.loadAll());
        // With no rows the menu is disabled, so edit mode cannot be entered with nothing to
        // select.
        if (adapter.getItemCount() > 0) {
            mEmptyLayout.setVisibility(View.GONE);
            mMenu.setEnabled(true);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setEmptyImgByGlide(R.drawable.img_empty_no_video);
            mEmptyLayout.setEmptyText("暂无观看记录");
            mMenu.setEnabled(false);
        }
    }

    /**
     * The select-all and delete buttons of the operate tool bar.
     */
    void OnCLick(View view) {
        switch (view.getId()) {
            case R.id.include_video_operate_tool_bar_btn_select:
                // Selects everything unless everything is already selected, then clears.
                boolean all = selectedItems.size() > 0 && selectedItems.size() == adapter.getItemCount();
                // Example: with 3 rows and 3 selected, all is true and the selection ends empty;
                // with 2 of 3 selected, it ends with all 3; with no rows, nothing is added.
                selectedItems.clear();
                if (!all) {
                    selectedItems.addAll(adapter.getItems());
                }
                updateToolBarState();
                adapter.notifyDataSetChanged();
                break;
            case R.id.include_video_operate_tool_bar_btn_delete:
                // Each entry is removed from the store by its url, the key it is saved under,
                // before the in-memory list drops it.
                for (HVideoBean bean : selectedItems) {
                    HVideoHelp.HELP.delete(bean.getUrl());
                }
                // removeItems does not notify, which is why notifyDataSetChanged follows.
                adapter.removeItems(selectedItems);
                selectedItems.clear();
                updateToolBarState();
                adapter.notifyDataSetChanged();
                // With nothing left, edit mode ends and the empty layout shows.
                if (adapter.getItemCount() == 0) {
                    // The menu still reads "完成" here, so handleEditClick leaves edit mode and
                    // hides the tool bar; loadHistory then finds no rows, shows the empty layout
                    // and disables the menu.
                    handleEditClick(mMenu);
                    loadHistory();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The menu's label tells which way the tap goes: "编辑" enters edit mode, "完成" leaves it.
     * Either way the selection starts empty.
     */
    final void handleEditClick(View view) {
        // The mode comes from the label, not from the flag, so the label and editMode must stay in
        // step; any label other than "编辑" turns edit mode off.
        editMode = "编辑".contentEquals(((TextView) view).getText());
        selectedItems.clear();
        updateToolBarState();
        mMenu.setText(editMode ? "完成" : "编辑");
        if (editMode) {
            showToolBar();
        } else {
            hideToolBar();
        }
        // Rebinding every row lets each holder compare its checkShown with the new mode and
        // animate its check box.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back leaves edit mode first; only a second back closes the screen.
        if (editMode) {
            handleEditClick(mMenu);
        } else {
            finish();
        }
    }

    private void updateToolBarState() {
        if (selectedItems.size() > 0) {
            mDeleteBtn.setTextColor(Color.RED);
            mDeleteBtn.setEnabled(true);
            // Example: with 5 rows and 5 selected the button reads "取消", the state in which
            // select-all clears; with 4 of 5 selected it reads "全选".
            mSelectBtn.setText(selectedItems.size() == adapter.getItemCount() ? "取消" : "全选");
        } else {
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            mSelectBtn.setText("全选");
        }
    }

    public void showToolBar() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
        // Starts from the current bottom margin rather than a fixed one, so a show that begins
        // during a hide continues from where the bar is. Each animated value goes to
        // ToolBarMarginAnimator.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(params.bottomMargin, 0);
        valueAnimator.addUpdateListener(new ToolBarMarginAnimator(this));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(valueAnimator);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    public void hideToolBar() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
        // The negative tool bar height pushes it fully below the bottom edge.
        int endMargin = (int) -getResources().getDimension(R.dimen.custom_dimen_video_operate_tool_bar_height);
        // Runs from the current margin to the negative height in 320 ms, the same duration as
        // showToolBar.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(params.bottomMargin, endMargin);
        valueAnimator.addUpdateListener(new ToolBarMarginAnimatorAlt(this));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(valueAnimator);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    /**
     * Plays a history entry: from the downloaded file when the matching download is complete,
     * otherwise by resolving the stream online. Both resume at the saved position.
     */
    final void playHistory(HVideoBean bean) {
        if (bean == null || StringUtils.isEmpty(bean.getUrl())) {
            return;
        }
        // The saved position reaches the player on both paths: as last duration on the local
        // result, or through AddressParseObserver.
        int pIndex = bean.getP_index();
        String videoId = null;
        String episode = null;
        // The stored url has the form "videoId&episode"; a missing episode is "1".
        String[] split = bean.getUrl().split("&");
        // Example: "123&4" gives video "123", episode "4"; "123" and "123&" both give episode "1",
        // since split drops trailing empty strings.
        if (split.length > 0) {
            videoId = split[0];
            if (split.length > 1 && !StringUtils.isEmpty(split[1])) {
                episode = split[1];
            } else {
                episode = "1";
            }
        }

        // Looks up the download of the same video and episode, which decides between local and
        // online playback.
        DownloadVideoInfo unique = DownLoadHelp.HELP.unique(videoId, episode);
        // state 3: downloaded, play the local file
        if (unique != null && unique.getDownloadState() == 3) {
            // Builds a result shaped like an online answer, with the local file path as the HD
            // url, so the player takes it the same way.
            MovieResult movieResult = new MovieResult();
            MovieResult.MsgInfo msgInfo = new MovieResult.MsgInfo();
            msgInfo.setTitle(unique.getTitle());
            msgInfo.setPic(unique.getPicUrl());
            msgInfo.setIndex(unique.getEpisode());
            msgInfo.setId(unique.getVideoId());
            msgInfo.setFrom("本地");
            msgInfo.setType(unique.getType());
            msgInfo.setLastDuration(pIndex);
            MovieResult.MovieInfo movieInfo = new MovieResult.MovieInfo();
            movieInfo.setUrl(unique.getFilePath());
            msgInfo.setHD(movieInfo);
            movieResult.setMsg(msgInfo);
            VideoPlayerActivity.start2(this, movieResult);
        } else {
            // With no connection, playback stops with a toast; on a connection other than Wi-Fi it
            // only warns and goes on.
            if (!NetworkUtils.isNetworkConnected(this)) {
                ToastUtils.showToast(appContext, "网络未连接，请检查网络");
                return;
            }
            if (!NetworkUtils.isWifiConnected(this)) {
                ToastUtils.showToast(appContext, "当前是非WIFI状态连接，播放将耗数据流量");
            }
            showLoading(getString(R.string.parsing));
            // The request runs on the IO scheduler and its answer is observed on the main thread,
            // where AddressParseObserver gets it together with pIndex.
            ServiceFactory.getService(VideoApiService.class).getPlayInfo(videoId, episode)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new AddressParseObserver(this, pIndex));
        }
    }

    /**
     * Starts the player when the result has status 0 and a non-empty HD, SD or SuperHD url.
     */
    boolean playFromResult(MovieResult result) {
        // Any other status, a null message, or all three urls null or empty returns false and
        // starts nothing.
        if (result != null && result.getStatus() == 0) {
            MovieResult.MsgInfo msgInfo = result.getMsg();
            if (msgInfo != null
                    && (msgInfo.getHD() != null && !StringUtils.isEmpty(msgInfo.getHD().getUrl())
                    || msgInfo.getSD() != null && !StringUtils.isEmpty(msgInfo.getSD().getUrl())
                    || msgInfo.getSuperHD() != null && !StringUtils.isEmpty(msgInfo.getSuperHD().getUrl()))) {
                VideoPlayerActivity.start2(this, result);
                return true;
            }
        }
        return false;
    }

    class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HViewHolder> {

        /**
         * Owned by the adapter: setItems copies into it, so later changes to the caller's list do
         * not show, while getItems hands out this list itself.
         */
        private List<HVideoBean> items = new ArrayList<>();

        @Override
        public HViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_history, parent, false);
            return new HViewHolder(v);
        }

        @Override
        public void onBindViewHolder(HViewHolder holder, int position) {
            // Every bind also re-reads editMode and selectedItems, which is how mode and selection
            // changes reach rows already on screen.
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<HVideoBean> items) {
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }

        public List<HVideoBean> getItems() {
            return items;
        }

        public void removeItems(List<HVideoBean> selected) {
            items.removeAll(selected);
        }

        class HViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.video_load_img)
            ImageView mImg;

            @BindView(R.id.video_load_title)
            TextView mTitle;

            @BindView(R.id.video_load_state)
            TextView mProgress;

            @BindView(R.id.history_item_text)
            View mText;

            @BindView(R.id.video_load_check)
            ImageView mCheck;

            HVideoBean bean;

            /**
             * Whether the check box is shown; compared with editMode on each bind so it animates in
             * or out only when the mode changed.
             */
            private boolean checkShown = false;

            /**
             * The listener is set once per holder and reads the holder's current bean, which bind
             * replaces when the row is reused.
             */
            HViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(new VideoHistoryItemClickListener(this));
            }

            void bind(HVideoBean bean) {
                this.bean = bean;
                // Loaded with the application context, and the placeholder covers both loading and
                // failure.
                Glide.with(appContext).load(bean.getPic()).crossFade().centerCrop()
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder).into(mImg);
                // Only the type "电影" shows the bare title; others append the episode.
                if (!TextUtils.isEmpty(bean.getType()) && "电影".equals(bean.getType())) {
                    mTitle.setText(bean.getTittle());
                } else {
                    // Example: title "X" with index 3 shows "X 第3集".
                    mTitle.setText(bean.getTittle() + " 第" + bean.getIndex() + "集");
                }
                // Example: p_index 450 of total 1800 gives 0.25, rounded to 25, shown as "观看至25%".
                mProgress.setText("观看至" + Math.round(1f * bean.getP_index() / bean.getTotal() * 100) + "%");
                // Set from the selection on every bind, so a reused row does not keep another
                // entry's check state.
                mCheck.setImageResource(selectedItems.contains(bean)
                        ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);
                if (checkShown != editMode) {
                    checkShown = editMode;
                    // Runs from 0 to 1 over 320 ms; the padding listeners receive each step.
                    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                    if (editMode) {
                        animator.addUpdateListener(new CheckTextPaddingAnimator(this));
                        animator.addListener(new CheckShowAnimatorListener(this));
                    } else {
                        animator.addUpdateListener(new CheckTextPaddingReverseAnimator(this));
                        animator.addListener(new HistoryCheckHideAnimatorListener(this));
                    }
                    animator.setDuration(320);
                    animator.start();
                }
            }

            /**
             * In edit mode a tap toggles the selection; otherwise it plays the entry.
             */
            void onClick() {
                if (editMode) {
                    if (selectedItems.contains(bean)) {
                        selectedItems.remove(bean);
                    } else {
                        selectedItems.add(bean);
                    }
                    // Only this row's icon and the tool bar change; the adapter is not notified.
                    mCheck.setImageResource(selectedItems.contains(bean)
                            ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);
                    updateToolBarState();
                } else {
                    // Logs the analytics event before playback starts.
                    MobclickAgent.onEvent(VideoHistoryActivity.this, "my_history_item");
                    playHistory(bean);
                }
            }
        }
    }
}
