/*
 * Fades in the subject detail title and shifts the back icon's tint as the list's first item
 * scrolls away. Once that item is no longer first, both snap to a fully opaque title and a black
 * icon.
 */
package com.alnelin.movie.ui;

import android.graphics.Color;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnelin.movie.util.ColorUtils2;

class SubjectDetailScrollListener extends RecyclerView.OnScrollListener {

    final SubjectDetailActivity activity;

    SubjectDetailScrollListener(SubjectDetailActivity subjectDetailActivity) {
        this.activity = subjectDetailActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast requires the list to use a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        if (firstVisiblePosition == 0) {
            View firstView = recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition).itemView;
            // 标题透明度随首项滚出的比例变化
            float alpha = Math.abs(firstView.getY()) / ((float) firstView.getMeasuredHeight());
            // For example, a 400 px first item moved up 100 px has y = -100, which gives alpha
            // 0.25: the title is a quarter opaque, and the same 0.25 weights the white/black tint
            // blend.
            ViewCompat.setAlpha(activity.mTitle, alpha);
            DrawableCompat.setTint(activity.backIcon,
                    ColorUtils2.blendColor(alpha, Color.WHITE, Color.BLACK));
        } else {
            DrawableCompat.setTint(activity.backIcon, Color.BLACK);
            ViewCompat.setAlpha(activity.mTitle, 1);
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
