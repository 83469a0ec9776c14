/*
 * Shows suggested keys for a keyword, fetched from SearchApi on the io scheduler and handed on the
 * main thread to SearchKeysObserver. The keyword can arrive through setKeyword before or after the
 * view exists. If it comes before, it is only stored and onViewCreated requests it. If it comes
 * after, the request starts at once. KeyAdapter holds the keys shown, and its row holder turns a
 * tap into a history entry plus a search in the host activity.
 */
package com.alnelin.movie.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.SearchApi;
import com.alnelin.ServiceFactory;
import com.alnelin.movie.db.help.SearchHelp;
import com.alnelin.movie.ui.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions for the keyword being typed. A tap on one saves it in the search history and
 * searches it.
 */
public class SearchKeyFragment extends Fragment {

    @BindView(R.id.search_key_list)
    RecyclerView keyList;
    @BindView(R.id.search_key_empty)
    TextView emptyView;

    /**
     * Null until onViewCreated, so a non-null adapter also signals that the list view is ready.
     */
    KeyAdapter adapter;
    /**
     * Last keyword set; kept so that one set before the view existed is still requested.
     */
    String keyword;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_key, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        adapter = new KeyAdapter();
        keyList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        keyList.setAdapter(adapter);
        if (!TextUtils.isEmpty(keyword)) {
            loadKeys(keyword);
        }
    }

    /** The keyword typed; once the view exists its suggestions are asked for. */
    public void setKeyword(String key) {
        keyword = key;
        // Empty or null keys never start a request.
        if (adapter != null && !TextUtils.isEmpty(key)) {
            loadKeys(key);
        }
    }

    /**
     * The key goes to the observer along with the fragment, so each response arrives paired with
     * the key it was asked for.
     */
    private void loadKeys(String key) {
        ServiceFactory.create(SearchApi.class).getSearchKeys(getContext(), key)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new SearchKeysObserver(this, key));
    }

    class KeyAdapter extends RecyclerView.Adapter<KeyAdapter.KeyHolder> {
        /**
         * The adapter's own list, so later changes to a list passed to setKeys do not reach it.
         */
        private final List<String> keys = new ArrayList<>();

        /** Null clears the list. */
        public void setKeys(List<String> data) {
            keys.clear();
            if (data != null) {
                keys.addAll(data);
            }
            notifyDataSetChanged();
        }

        @Override
        public KeyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item layout's root must be a TextView, because binding and clicks cast itemView
            // to TextView.
            return new KeyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_key, parent, false));
        }

        @Override
        public void onBindViewHolder(KeyHolder holder, int position) {
            ((TextView) holder.itemView).setText(keys.get(position));
        }

        @Override
        public int getItemCount() {
            return keys.size();
        }

        class KeyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            KeyHolder(View itemView) {
                super(itemView);
                // Each holder is its own click listener and reads the key from the row's text when
                // tapped.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Taps do nothing unless the host is SearchActivity.
                if (getActivity() instanceof SearchActivity) {
                    String key = ((TextView) itemView).getText().toString();
                    SearchHelp.HELP.add(key);
                    ((SearchActivity) getActivity()).search(key);
                }
            }
        }
    }
}
