/*
 * Lists H5 games in a RecyclerView. Each row shows a cover image, a name and a last-played time.
 * GameHolder binds its views once and registers one click listener that reads the holder's current
 * gameInfo. bindGameInfo replaces that gameInfo on each rebind, so a recycled row opens the game
 * it now shows. Covers load through Glide into an H5GameCoverTarget, and rows without a picture
 * URI have any pending load cleared.
 */
package com.alnelin.movie.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.joooonho.SelectableRoundedImageView;
import com.alnelin.R;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.db.bean.H5GameInfo;
import com.alnelin.movie.db.help.H5GameHelp;

import java.util.ArrayList;
import java.util.List;

public class H5GameAdapter extends RecyclerView.Adapter {
    private List<H5GameInfo> gameList = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGameHolder((GameHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGameHolder(parent,viewType);
    }

    public H5GameAdapter( List<H5GameInfo> list) {
        // The caller's list is stored as given, not copied, so any later change by the caller
        // shows up here once the adapter is notified.
        this.gameList = list;
    }

    public GameHolder createGameHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_h5_game, parent, false);
        return new GameHolder(view);
    }

    public void bindGameHolder(GameHolder holder, int position) {
        holder.bindGameInfo(gameList.get(position));
    }
    @Override
    public int getItemCount() {
        // Logs the size on every call, and RecyclerView calls this often during layout.
        Log.e("item", "getItemCount: " + gameList.size());
        return gameList.size();
    }

    class GameHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        SelectableRoundedImageView videoImg;
        @BindView(R.id.tv_app_name)
        TextView videoName;
        @BindView(R.id.tv_time)
        TextView mTimeText;
        H5GameInfo gameInfo;

        public GameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One listener is attached per holder, not per bind. It reads the holder's current
            // gameInfo at click time and so follows each rebind.
            itemView.setOnClickListener(new H5GameItemClickListener(this,H5GameAdapter.this));

        }

        public void bindGameInfo(H5GameInfo h5GameInfo) {
            // A null entry leaves both the views and gameInfo as they were from the previous bind.
            if (h5GameInfo!=null){
                this.gameInfo=h5GameInfo;
                // No load for an empty picture URI; the cover is cleared instead.
                if (!TextUtils.isEmpty(this.gameInfo.getPicUri())){
                    Glide.with(AppContext.getInstance())
                            .load(this.gameInfo.getPicUri())
                            .load(this.gameInfo.getPicUri())
                            .centerCrop()
                            .into(new H5GameCoverTarget(this,videoImg));
                } else {
                    // Clearing cancels any load still running for this recycled view, so an
                    // earlier game's cover cannot arrive after the image is emptied.
                    Glide.clear(videoImg);
                    videoImg.setImageDrawable(null);
                }
                videoName.setText(gameInfo.getName());
                // Shown only when positive; otherwise mTimeText is cleared.
                if (gameInfo.getTime()>0){
                    // The formatted time from H5GameHelp.getDateTime gets the suffix "玩过".
                    mTimeText.setText(H5GameHelp.getDateTime(gameInfo.getTime())+"玩过");
                } else {
                    mTimeText.setText("");
                }
            }
        }
    }
}
