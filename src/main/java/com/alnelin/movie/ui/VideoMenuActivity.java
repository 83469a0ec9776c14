/*
 * Shows the stored watch list in a vertical RecyclerView and lets the user remove entries from it.
 * The activity shares state with its inner adapter and holder: editMode decides how row taps
 * behave and whether check marks show, and selectedItems holds the chosen beans, which the tool
 * bar reads through updateToolBarState. Entering or leaving edit mode always empties the selection
 * and redraws every row. A delete removes the entries from the store first and then from the
 * adapter list.
 */
package com.alnelin.movie.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelin.R;
import com.alnelin.movie.bean.SubVBean;
import com.alnelin.movie.db.help.HVideoHelp;
import com.alnelin.movie.widget.EmptyLayout;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch list ("看单"), last added first. A tap opens the video's details; in edit mode (the menu
 * or a long press) taps select entries, which the operate tool bar deletes.
 */
public class VideoMenuActivity extends BaseActivity {

    @BindView(R.id.activity_video_menu_list)
    RecyclerView mRecycleView;

    @BindView(R.id.activity_video_menu_empty_layout)
    EmptyLayout mEmptyLayout;

    @BindView(R.id.activity_video_menu_tool_bar)
    LinearLayout mToolBarLayout;

    @BindView(R.id.include_video_operate_tool_bar_btn_select)
    TextView mSelectBtn;

    @BindView(R.id.include_video_operate_tool_bar_btn_delete)
    TextView mDeleteBtn;

    @BindView(R.id.tool_bar_menu)
    TextView mMenu;

    /**
     * Read by every row bind and every click, and changed only by toggleEditMode.
     */
    private boolean editMode = false;

    private VideoAdapter adapter;

    /**
     * Holds references taken from the adapter list; contains, remove and removeAll compare with
     * equals, so membership depends on how SubVBean defines equality.
     */
    private List<SubVBean> selectedItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_menu;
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
        // Reloaded on every return, since the details screen may have added or removed entries.
        if (!editMode) {
            loadMenu();
        }
    }

    private void loadMenu() {
        // setItems ignores a null result, so the previous rows stay in place.
        adapter.setItems(HVideoHelp.HELP.loadAllSjVidoe());
        if (adapter.getItemCount() > 0) {
            mEmptyLayout.setVisibility(View.GONE);
            // The menu is disabled on an empty list, so edit mode cannot be entered with nothing
            // to select.
            mMenu.setEnabled(true);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setEmptyImgByGlide(R.drawable.img_empty_no_video);
            mEmptyLayout.setEmptyText("看单里还没有视频");
            mMenu.setEnabled(false);
        }
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_menu:
                toggleEditMode();
                break;
            case R.id.tool_bar_arrow:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void toggleEditMode() {
        // Each toggle starts from an empty selection.
        editMode = !editMode;
        selectedItems.clear();
        // Runs after the clear, so the delete button ends up disabled and the select button shows
        // its select-all text.
        updateToolBarState();
        mMenu.setText(editMode ? "完成" : "编辑");
        if (editMode) {
            showToolBar();
        } else {
            hideToolBar();
        }
        // Redraws all rows so that each bind shows or hides its check mark for the new mode.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // In edit mode the back key only leaves edit mode and does not close the screen.
        if (editMode) {
            toggleEditMode();
        } else {
            finish();
        }
    }

    /**
     * Selects everything unless everything is already selected, then clears the selection.
     */
    public void selectOrUnselectAllItems(View view) {
        // Example with 3 rows: 3 selected gives true and the selection is emptied, while 2
        // selected gives false and all 3 are added after the clear. With 0 rows both paths end
        // with an empty selection.
        boolean all = selectedItems.size() > 0 && selectedItems.size() == adapter.getItemCount();
        selectedItems.clear();
        if (!all) {
            // Copies the references into the separate selection list, so later removals from the
            // adapter list do not change the selection.
            selectedItems.addAll(adapter.getItems());
        }
        updateToolBarState();
        adapter.notifyDataSetChanged();
    }

    public void deleteAllSelectedItems(View view) {
        // Normally non-empty, since updateToolBarState disables the delete button whenever nothing
        // is selected.
        for (SubVBean bean : selectedItems) {
            HVideoHelp.HELP.deleteSjVidoe(bean.getV_id());
        }
        // removeItems does not notify the adapter, so the notifyDataSetChanged below is what
        // redraws the list.
        adapter.removeItems(selectedItems);
        selectedItems.clear();
        updateToolBarState();
        adapter.notifyDataSetChanged();
        // With nothing left, edit mode ends and the empty layout shows.
        if (adapter.getItemCount() == 0) {
            toggleEditMode();
            // toggleEditMode has already run, so editMode is false when loadMenu refills the list
            // and sets the empty layout.
            loadMenu();
        }
    }

    private void updateToolBarState() {
        if (selectedItems.size() > 0) {
            mDeleteBtn.setTextColor(Color.RED);
            mDeleteBtn.setEnabled(true);
            // Example: 4 rows with 4 selected shows the cancel text, and with 3 selected it shows
            // select-all.
            mSelectBtn.setText(selectedItems.size() == adapter.getItemCount() ? "取消" : "全选");
        } else {
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            mSelectBtn.setText("全选");
        }
    }

    public void showToolBar() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
        // Animates from the current bottom margin to 0 over 320 ms, and each value goes to the
        // update listener.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(params.bottomMargin, 0);
        valueAnimator.addUpdateListener(new VideoMenuToolbarMarginAnimator(this));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(valueAnimator);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    public void hideToolBar() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
        // The negative tool bar height pushes it fully below the bottom edge.
        int endMargin = (int) -getResources().getDimension(R.dimen.custom_dimen_video_operate_tool_bar_height);
        // endMargin is the negated pixel height cut toward zero by the int cast; for example, a
        // height of 48.75 px gives -48.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(params.bottomMargin, endMargin);
        valueAnimator.addUpdateListener(new VideoMenuToolbarMarginAltAnimator(this));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(valueAnimator);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    /**
     * Keeps its own copy of the rows: setItems replaces the copy and notifies, while removeItems
     * changes it without notifying.
     */
    class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {

        private List<SubVBean> items = new ArrayList<>();

        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_menu, parent, false);
            return new VideoHolder(item);
        }

        @Override
        public void onBindViewHolder(VideoHolder holder, int position) {
            // Rows are recycled, so bind must reset every view, including the check mark state.
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<SubVBean> items) {
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }

        public List<SubVBean> getItems() {
            // Returns the live list, not a copy.
            return items;
        }

        public void removeItems(List<SubVBean> selected) {
            // removeAll drops every element equal to a selected bean, duplicates included.
            items.removeAll(selected);
        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_load_img)
        ImageView iv_icon;

        @BindView(R.id.video_load_title)
        TextView tv_title;

        @BindView(R.id.video_load_state)
        TextView tv_sub;

        @BindView(R.id.video_load_check)
        ImageView iv_check;

        /**
         * The bean last bound to this row; the click handlers and toggleSelect act on it.
         */
        SubVBean bean;

        public VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(SubVBean bean) {
            this.bean = bean;
            // appContext comes from the base activity; the placeholder shows while the image loads
            // and also when loading fails.
            Glide.with(appContext).load(bean.getV_img()).crossFade().centerCrop()
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder).into(iv_icon);
            tv_title.setText(bean.getV_title());
            tv_sub.setText(bean.getV_sbTitle());
            // Visibility and image are both set on every bind, since a recycled row may still
            // carry either state from another bean.
            iv_check.setVisibility(editMode ? View.VISIBLE : View.GONE);
            iv_check.setImageResource(selectedItems.contains(bean)
                    ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);
        }

        /**
         * A long press outside edit mode enters it with this entry selected.
         */
        boolean onLongClick() {
            if (editMode) {
                // Returning false leaves the long press unconsumed while in edit mode.
                return false;
            }
            // The order matters: toggleEditMode clears the selection, so selecting first would
            // lose this entry.
            toggleEditMode();
            toggleSelect();
            return true;
        }

        /**
         * The check box always toggles the selection; the row does so in edit mode and otherwise
         * opens the video's details.
         */
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.video_load_check:
                    toggleSelect();
                    break;
                case R.id.video_cache_layout:
                    if (editMode) {
                        toggleSelect();
                    } else {
                        // The analytics event is logged before the details screen opens.
                        MobclickAgent.onEvent(VideoMenuActivity.this, "my_menu_item");
                        Intent intent = new Intent(VideoMenuActivity.this, VideoDesActivity.class);
                        // The id is sent as a String built by concatenation, while the index is
                        // passed in its own type.
                        intent.putExtra("id", "" + bean.getV_id());
                        intent.putExtra("index", bean.getV_index());
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }

        private void toggleSelect() {
            if (selectedItems.contains(bean)) {
                selectedItems.remove(bean);
            } else {
                selectedItems.add(bean);
            }
            // Only this row's image is updated rather than the whole adapter, and
            // updateToolBarState then refreshes the buttons.
            iv_check.setImageResource(selectedItems.contains(bean)
                    ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);
            updateToolBarState();
        }
    }
}
