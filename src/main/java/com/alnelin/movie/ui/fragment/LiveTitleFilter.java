/*
 * Item filter for the live list's divider decoration that rejects title holders, accepts every
 * other holder and reports itself as always enabled.
 */
package com.alnelin.movie.ui.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.alnelin.movie.util.DividerDecoration;

class LiveTitleFilter extends DividerDecoration {
    final LiveFragment liveFragment;
    LiveTitleFilter(LiveFragment fragment,Context context,int orientation){
        super(context,orientation);
        liveFragment = fragment;
    }
        @Override
        public boolean accept(RecyclerView.ViewHolder holder) {
            if (holder instanceof LiveFragment.LiveAdapter.TitleHolder) {
                return false;
            }
            return true;
        }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
