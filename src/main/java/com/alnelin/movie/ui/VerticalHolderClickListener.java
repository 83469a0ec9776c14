/*
 * Opens VideoDesActivity for the tapped video row in the subject detail list, passing the video's
 * id and index as extras.
 */
package com.alnelin.movie.ui;

import android.content.Intent;
import android.view.View;

import com.alnelin.movie.util.FastClickUtils;

class VerticalHolderClickListener implements View.OnClickListener {

    final SubjectDetailActivity.SubDetailAdapter.VerticalHolder holder;
    final SubjectDetailActivity.SubDetailAdapter adapter;

    VerticalHolderClickListener(SubjectDetailActivity.SubDetailAdapter.VerticalHolder holder,
                                       SubjectDetailActivity.SubDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while the adapter has no data, or when FastClickUtils flags the tap as
        // too quick.
        if (holder.adapter.data == null || FastClickUtils.isFastClick(v)) {
            return;
        }

        Intent intent = new Intent(holder.adapter.activity.getBaseContext(), VideoDesActivity.class);
        // Concatenating with "" turns each value into a string, so a numeric id of 42 is sent as
        // "42".
        intent.putExtra("id", "" + holder.video.getId());
        intent.putExtra("index", "" + holder.video.getIndex());
        holder.adapter.activity.startActivity(intent);
    }
}
