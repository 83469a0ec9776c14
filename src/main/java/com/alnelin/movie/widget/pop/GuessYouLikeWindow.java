/*
 * Shows the videos of a LikeResult in a two-column grid, held by a private adapter that copies the
 * list. The constructor fills the grid from the given result straight away. clickRefreshData uses
 * the loading flag to stop overlapping fetches, spins the icon, and subscribes LikeResultObserver
 * to a fetch that runs on the io scheduler and is observed on the main thread. Tapping a cell
 * starts the detail activity with that video's id and closes the window.
 */
package com.alnelin.movie.widget.pop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnelin.IoScheduler;
import com.alnelin.LikeService;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.movie.bean.LikeResult;
import com.alnelin.movie.bean.VideoInfo;
import com.alnelin.movie.ui.VideoDesActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * "Guess you like" window: a grid of recommended videos, a refresh control and a close button. A
 * video opens its detail page. Refreshing, and every dismissal, fetches a new batch; a usable
 * batch (LikeResultObserver) replaces the grid's content through show().
 */
public class GuessYouLikeWindow extends BasePopupWindow {

    /**
     * Used both to start the detail activity and to load images in the cells.
     */
    final Context context;
    /**
     * Source for show(); when null, the grid is empty.
     */
    LikeResult likeResult;
    /**
     * True from the start of a fetch; while it stays true, further refresh taps do nothing.
     */
    boolean loading;
    ImageView mIvRefresh;
    /**
     * Stored instead of being handed to PopupWindow, so the window's own DismissListener stays
     * registered.
     */
    PopupWindow.OnDismissListener dismissListener;
    private final VideoAdapter adapter = new VideoAdapter();

    public GuessYouLikeWindow(Context context, LikeResult result) {
        super(context);
        this.context = context;
        this.likeResult = result;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_guess_you_like, null);
        mIvRefresh = (ImageView) view.findViewById(R.id.iv_guess_refresh);
        view.findViewById(R.id.ll_guess_refresh).setOnClickListener(new RefreshClick());
        view.findViewById(R.id.iv_guess_close).setOnClickListener(new CloseClick());
        RecyclerView list = (RecyclerView) view.findViewById(R.id.rcv_videos);
        list.setLayoutManager(new GridLayoutManager(context, 2));
        list.setAdapter(adapter);
        setContentView(view);
        setOutsideTouchable(true);
        // Calls super directly, because the override below only stores the caller's listener and
        // would not register this one.
        super.setOnDismissListener(new DismissListener(this));
        // Fills the grid from the constructor's result; the popup still has to be shown with
        // showAtLocation or showAsDropDown.
        show();
    }

    /**
     * The listener runs after the refresh that every dismissal starts.
     */
    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Puts the current result's videos into the grid.
     */
    public void show() {
        List<VideoInfo> videos = likeResult == null ? null : likeResult.getVideos();
        // The adapter copies the elements, so later changes to likeResult's list reach the grid
        // only when show runs again.
        adapter.setVideos(videos);
    }

    /**
     * Starts fetching a new batch unless one is already on its way; the refresh icon spins until
     * it ends.
     */
    public void clickRefreshData() {
        if (loading) {
            return;
        }
        loading = true;
        // One full turn in 600 ms about the icon's centre, linear so the speed stays even.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(600);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setAnimationListener(new RefreshAnimationListener(this));
        mIvRefresh.startAnimation(rotate);
        // The observer gets the result on the main thread, where it may update the grid's views.
        ServiceFactory.create(LikeService.class).fetchGuessYouLike(false)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new LikeResultObserver(this));
    }

    final void openVideo(VideoInfo info) {
        Intent intent = new Intent(context, VideoDesActivity.class);
        // The id is sent as text under the key "id".
        intent.putExtra("id", String.valueOf(info.getId()));
        context.startActivity(intent);
        // Closing after starting the activity sets off the same dismissal handling as any other
        // close.
        dismiss();
    }

    private class RefreshClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickRefreshData();
        }
    }

    private class CloseClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    private class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {
        private final List<VideoInfo> videos = new ArrayList<>();

        void setVideos(List<VideoInfo> list) {
            // Clearing first makes a null list empty the grid instead of keeping the old items.
            videos.clear();
            if (list != null) {
                videos.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_guess_you_like, parent, false));
        }

        @Override
        public void onBindViewHolder(VideoHolder holder, int position) {
            holder.bind(videos.get(position));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }

    private class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;
        final TextView title;
        VideoInfo info;

        VideoHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_video_img);
            title = (TextView) itemView.findViewById(R.id.tv_video_name);
            // The holder is its own click listener and reads whichever info was bound last, so a
            // recycled cell opens the video it is showing now.
            itemView.setOnClickListener(this);
        }

        void bind(VideoInfo info) {
            this.info = info;
            title.setText(info.getTitle());
            // The placeholder shows both while the image loads and if loading fails; centerCrop
            // fills the cell.
            Glide.with(context).load(info.getPic()).placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder).centerCrop().into(image);
        }

        @Override
        public void onClick(View v) {
            if (info != null) {
                openVideo(info);
            }
        }
    }
}
