/*
 * Drives the search screen: initView wires the hot-list grid, the box's listeners and a request
 * for the server's hint and hot list, then each text change lands in onKeyChanged, while search()
 * fills the box, shows results and reloads the history. Both fragments share one container; each
 * is created once, then only shown, hidden and given new keywords. The fillingText flag is the
 * shared state that keeps search()'s own setText from being taken as typing.
 */
package com.alnelin.movie.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.SearchApi;
import com.alnelin.ServiceFactory;
import com.alnelin.movie.bean.search.SVideo;
import com.alnelin.movie.db.help.SearchHelp;
import com.alnelin.movie.ui.fragment.SearchFragment;
import com.alnelin.movie.ui.fragment.SearchKeyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Search: the box with the server's hint, the search history and the hot list. Typing shows
 * suggestions (SearchKeyFragment); the keyboard's search action, the search button, a suggestion
 * or a history entry saves the keyword in the history and shows the results (SearchFragment).
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_edit)
    EditText mEditText;
    @BindView(R.id.search_delete)
    ImageView mDelete;
    @BindView(R.id.search_history_layout)
    LinearLayout mHistoryLayout;
    @BindView(R.id.search_history_list)
    LinearLayout mHistoryList;
    @BindView(R.id.search_hot_list)
    RecyclerView mHotList;
    @BindView(R.id.search_result_layout)
    LinearLayout mResultLayout;
    @BindView(R.id.search_tips)
    TextView mTips;

    /**
     * Holds the hot list; it is empty until setData is called.
     */
    VideoAdapter adapter;
    /**
     * Both fragments stay null until first needed; onKeyChanged and search() add each to the
     * container once and afterwards only show or hide it, which is why every use is guarded by a
     * null check.
     */
    SearchKeyFragment keyFragment;
    SearchFragment resultFragment;
    /** Set while search() puts the keyword in the box, so that doesn't ask for suggestions. */
    private boolean fillingText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        adapter = new VideoAdapter();
        // Three columns; the span of each item comes from SearchSpanSizeLookup, which is given the
        // adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new SearchSpanSizeLookup(adapter));
        mHotList.setLayoutManager(layoutManager);
        mHotList.addItemDecoration(new SearchItemDecoration(this));
        mHotList.setAdapter(adapter);

        // The keyboard's action and every text change, including changes made by code, are routed
        // back into this activity.
        mEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        mEditText.addTextChangedListener(new SearchTextWatcher(this));

        // History comes from local storage and shows at once; the request below runs on the IO
        // scheduler and delivers on the main thread, so its observer may touch views.
        loadHistory();
        // The hint and the hot list.
        ServiceFactory.create(SearchApi.class).getSearchResult(this)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new SearchResultObserver(this));
    }

    /**
     * The text in the box changed: empty shows the history and hot list again, any other text
     * its suggestions.
     */
    void onKeyChanged(String key) {
        // Updated before the fillingText check, so the clear icon follows the box even when
        // search() set the text.
        mDelete.setVisibility(TextUtils.isEmpty(key) ? View.GONE : View.VISIBLE);
        // True only during search()'s setText, which calls back here synchronously through the
        // watcher; returning keeps the suggestions from reopening over the results just shown.
        if (fillingText) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            // The suggestion fragment is handed the empty keyword too, so it holds no stale one
            // when shown next.
            if (keyFragment != null) {
                keyFragment.setKeyword(key);
            }
            mResultLayout.setVisibility(View.GONE);
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The first non-empty text creates and adds the suggestion fragment; later text reuses it.
        // Either way the result fragment is hidden in the same transaction, so only one of the two
        // is visible.
        if (keyFragment == null) {
            keyFragment = new SearchKeyFragment();
            keyFragment.setKeyword(key);
            transaction.add(R.id.search_fragment_container, keyFragment);
        } else {
            keyFragment.setKeyword(key);
            transaction.show(keyFragment);
        }
        if (resultFragment != null) {
            transaction.hide(resultFragment);
        }
        // commitAllowingStateLoss lets this run even after the state is saved, at the cost of the
        // change being lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
        // Tips belong to results, so they are hidden while suggestions show.
        mTips.setVisibility(View.GONE);
        mResultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the results for key. Callers have saved it in the history.
     */
    public void search(String key) {
        // Hides the keyboard so it does not cover the results; a null service is skipped.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
        // The box is only rewritten when the key differs, e.g. a tapped history entry or
        // suggestion; a search started from the box itself leaves its text and cursor alone.
        if (!key.equals(mEditText.getText().toString())) {
            fillingText = true;
            // setText fires the watcher at once; the flag set around it makes onKeyChanged return
            // early, and the cursor is then moved to the end of the new text.
            mEditText.setText(key);
            mEditText.setSelection(mEditText.getText().length());
            fillingText = false;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The first search passes the key as the "key" argument; later searches reuse the
        // fragment, set the new keyword and call retrySearch on it.
        if (resultFragment == null) {
            resultFragment = new SearchFragment();
            Bundle args = new Bundle();
            args.putString("key", key);
            resultFragment.setArguments(args);
            transaction.add(R.id.search_fragment_container, resultFragment);
        } else {
            resultFragment.setKeyword(key);
            resultFragment.retrySearch();
            transaction.show(resultFragment);
        }
        // Suggestions are hidden in the same transaction that shows the results.
        if (keyFragment != null) {
            transaction.hide(keyFragment);
        }
        transaction.commitAllowingStateLoss();
        mResultLayout.setVisibility(View.VISIBLE);
        // Rebuilt here so the key just saved appears in the history list.
        loadHistory();
    }

    /** The search history, last searched first; hidden when empty. */
    void loadHistory() {
        List<String> keys = SearchHelp.HELP.loadAll();
        // Rebuilds from scratch on every call, so repeated loads never duplicate rows.
        mHistoryList.removeAllViews();
        for (String key : keys) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_search_history, mHistoryList, false);
            item.setText(key);
            // Each row's listener holds its own key.
            item.setOnClickListener(new SearchHistoryClickListener(this, key));
            mHistoryList.addView(item);
        }
        mHistoryLayout.setVisibility(keys.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The tips line the results carry (none when empty). */
    public void setCypher(String cypher) {
        if (TextUtils.isEmpty(cypher)) {
            mTips.setVisibility(View.GONE);
        } else {
            mTips.setText(cypher);
            mTips.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.search_back)
    public void OnBack(View view) {
        finish();
    }

    @OnClick(R.id.search_delete)
    public void onDelete(View view) {
        // Clearing goes through the watcher like typing, so onKeyChanged hides the clear icon and
        // the results.
        mEditText.setText("");
    }

    @OnClick(R.id.search_history_delete)
    public void onDeleteHistory(View view) {
        // Deletes the stored keys, then rebuilds the list from storage.
        SearchHelp.HELP.deleteAll();
        loadHistory();
    }

    /** The search button: as the keyboard's search action, an empty box searches nothing. */
    @OnClick(R.id.search_btn)
    public void onSearch(View view) {
        // The key is saved before searching so search()'s history reload includes it;
        // whitespace-only text is not empty and is searched.
        String key = mEditText.getText().toString();
        if (!TextUtils.isEmpty(key)) {
            SearchHelp.HELP.add(key);
            search(key);
        }
    }

    /** The hot list: the server's default videos, a tap opens the details. */
    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.HotHolder> {
        private final List<SVideo> videos = new ArrayList<>();

        /**
         * Copies into the adapter's own list, so later changes to the passed list don't show; null
         * leaves it empty.
         */
        public void setData(List<SVideo> data) {
            videos.clear();
            if (data != null) {
                videos.addAll(data);
            }
            notifyDataSetChanged();
        }

        @Override
        public HotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HotHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hot, parent, false));
        }

        @Override
        public void onBindViewHolder(HotHolder holder, int position) {
            // The position is passed along for the rank number.
            holder.bindVideo(videos.get(position), position);
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        class HotHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            final TextView mRank;
            final TextView mTitle;
            final TextView mType;
            /**
             * Set on each bind because holders are reused for other rows; onClick reads it.
             */
            SVideo currentVideo;

            HotHolder(View itemView) {
                super(itemView);
                mRank = (TextView) itemView.findViewById(R.id.search_hot_rank);
                mTitle = (TextView) itemView.findViewById(R.id.search_hot_title);
                mType = (TextView) itemView.findViewById(R.id.search_hot_type);
                itemView.setOnClickListener(this);
            }

            void bindVideo(SVideo video, int position) {
                currentVideo = video;
                // Ranks count from one: position 0 shows "1".
                mRank.setText(String.valueOf(position + 1));
                mTitle.setText(video.getTitle());
                mType.setText(video.getType());
            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchActivity.this, VideoDesActivity.class);
                // The id is turned into a string by concatenation; index is always the string "1"
                // here.
                intent.putExtra("id", currentVideo.getId() + "");
                intent.putExtra("index", "1");
                startActivity(intent);
            }
        }
    }
}
