/*
 * Lists game entries in a RecyclerView with an icon, name and last-played label per row. The
 * overridden create and bind methods delegate to the public createGameHolder and bindGameHolder,
 * and each holder carries its own click listener that reads the holder's current entry.
 */
package com.js.movie.ui.adapter;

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
import com.js.movie.AppContext;
import com.js.movie.R;
import com.js.movie.db.bean.H5GameInfo;
import com.js.movie.db.help.H5GameHelp;

import java.util.ArrayList;
import java.util.List;

public class H5GameAdapter extends RecyclerView.Adapter {
    /**
     * The empty initial list is replaced by the constructor argument, held by reference;
     * getItemCount calls size on it, so a null argument fails there.
     */
    private List<H5GameInfo> games = new ArrayList<>();

    class GameHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        SelectableRoundedImageView videoImg;
        @BindView(R.id.tv_app_name)
        TextView videoName;
        @BindView(R.id.tv_time)
        TextView mTimeText;
        /**
         * Set by bind and read by the click listener; a null game leaves it at the previous entry,
         * since bind then changes nothing.
         */
        H5GameInfo info;

        public GameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Created once per holder; it reads info at click time, so it follows whatever entry
            // the holder holds then.
            itemView.setOnClickListener(new H5GameClickListener(this, H5GameAdapter.this));
        }

        public void bind(H5GameInfo game) {
            if (game != null){
                info = game;
                // No load for an empty picture URI; the icon is cleared instead.
                if (!TextUtils.isEmpty(info.getPicUri())) {
                    Glide.with(AppContext.getInstance())
                            .load(info.getPicUri())
                            .ʻ(info.getPicUri())
                            .ʻ()
                            .into(new VideoImageTarget(this, videoImg));
                } else {
                    // Glide.clear cancels a pending load on a recycled view so an earlier icon
                    // cannot land late, then the drawable is cleared.
                    Glide.clear(videoImg);
                    videoImg.setImageDrawable(null);
                }
                videoName.setText(info.getName());

                // Only a positive time gets the formatted "played" label; otherwise the text is
                // cleared.
                if(info.getTime()>0L){
                    mTimeText.setText(H5GameHelp.getDateTime(info.getTime())+"玩过");
                } else {
                    mTimeText.setText("");
                }
            }
        }
    }

    public H5GameAdapter(List<H5GameInfo> games) {
        this.games = games;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGameHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createGameHolder is the only source of holders here.
        bindGameHolder((GameHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        Log.e("item", "getItemCount: " + games.size());
        return games.size();
    }

    public H5GameAdapter.GameHolder createGameHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_h5_game, parent, false);
        return new H5GameAdapter.GameHolder(view);
    }

    public void bindGameHolder(H5GameAdapter.GameHolder holder, int position) {
        holder.bind(games.get(position));
    }

}
