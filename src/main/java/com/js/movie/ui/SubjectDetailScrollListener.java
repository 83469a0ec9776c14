/*
 * Ties the subject detail toolbar to list scrolling. When ˑ reports position 0, the title alpha
 * and the nav icon tint follow how far item 0 has moved. At any other position, the title is fully
 * opaque and the icon gets the fixed end color.
 */
package com.js.movie.ui;

import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.js.movie.util.ColorUtil;

class SubjectDetailScrollListener extends RecyclerView.OnScrollListener {
    final SubjectDetailActivity activity;

    SubjectDetailScrollListener(SubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).ˑ();
        if (position == 0) {
            // Fade the title and tint the nav icon while the header scrolls away
            RecyclerView.ViewHolder holder = recyclerView.ʾ(position);
            // The ratio is the absolute offset over the measured height, so a 400 px header at y =
            // -100 gives 0.25. That ratio goes to ColorUtil.evaluate with the color ints -1 and
            // -16777216.
            float ratio = Math.abs(holder.itemView.getY()) / (float) holder.itemView.getMeasuredHeight();
            ViewCompat.setAlpha(this.activity.mTitle, ratio);
            DrawableCompat.setTint(this.activity.navIcon, ColorUtil.evaluate(ratio, -1, -16777216));
        } else {
            DrawableCompat.setTint(this.activity.navIcon, -16777216);
            ViewCompat.setAlpha(this.activity.mTitle, 1.0F);
        }

        super.onScrolled(recyclerView, dx, dy);
    }
}
