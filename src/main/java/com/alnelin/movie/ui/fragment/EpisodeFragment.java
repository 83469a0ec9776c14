package com.alnelin.movie.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnelin.R;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.bean.VPlayResult;
import com.alnelin.movie.ui.VideoPlayerActivity;

import java.util.ArrayList;

/**
 * One page of the player's episode panel: a grid of the page's episodes. The episode playing now
 * (VideoPlayerActivity.getIndex2) is marked; a tap closes the panel and then plays the tapped
 * episode (EpisodePlayAnimatorListener).
 */
public class EpisodeFragment extends Fragment {

    private ArrayList<VPlayResult.PlayInfo> playInfos;

    /**
     * The page's episodes travel as the parcelable "EpisodeList" argument.
     */
    public static Fragment newInstance(ArrayList<VPlayResult.PlayInfo> infos) {
        EpisodeFragment fragment = new EpisodeFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("EpisodeList", infos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playInfos = getArguments().getParcelableArrayList("EpisodeList");
        }
        if (playInfos == null) {
            playInfos = new ArrayList<>();
        }
    }

    /**
     * The page's view is the RecyclerView itself: the player finds the pages' adapters as the
     * direct RecyclerView children of its ViewPager (refreshEpisodeFragments).
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fg_episode_layout, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.addItemDecoration(new EpisodeItemSpacing(this));
        recyclerView.setAdapter(new EpisodeAdapter(this));
        return recyclerView;
    }

    public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeHolder> {
        final EpisodeFragment fragment;

        EpisodeAdapter(EpisodeFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Rebinds every item, so the mark follows the episode now playing.
         */
        public void refresh() {
            notifyDataSetChanged();
        }

        @Override
        public EpisodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false);
            return new EpisodeHolder(view);
        }

        @Override
        public void onBindViewHolder(EpisodeHolder holder, int position) {
            VPlayResult.PlayInfo info = playInfos.get(position);
            holder.title.setText(info.getTitle());
            String playing = fragment.getActivity() instanceof VideoPlayerActivity
                    ? ((VideoPlayerActivity) fragment.getActivity()).getIndex2() : null;
            holder.title.setSelected(info.getTitle() != null && info.getTitle().equals(playing));
            holder.itemView.setOnClickListener(new EpisodeClickHandler(this, info));
        }

        @Override
        public int getItemCount() {
            return playInfos.size();
        }

        class EpisodeHolder extends RecyclerView.ViewHolder {
            final TextView title;

            EpisodeHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.tv_episode_title);
            }
        }

        /**
         * Closes the episode panel; when it is closed, the history is saved and the tapped
         * episode is requested from the current video's source.
         */
        class EpisodeClickHandler implements View.OnClickListener {
            final EpisodeAdapter adapter;
            final VPlayResult.PlayInfo playInfo;

            EpisodeClickHandler(EpisodeAdapter adapter, VPlayResult.PlayInfo playInfo) {
                this.adapter = adapter;
                this.playInfo = playInfo;
            }

            @Override
            public void onClick(View v) {
                VideoPlayerActivity activity = (VideoPlayerActivity) adapter.fragment.getActivity();
                if (activity == null) {
                    return;
                }
                MovieResult.MsgInfo msgInfo = activity.getMsgInfo();
                if (msgInfo == null) {
                    return;
                }
                activity.showEpisodeList(new EpisodePlayAnimatorListener(this, msgInfo, playInfo));
            }
        }
    }
}
