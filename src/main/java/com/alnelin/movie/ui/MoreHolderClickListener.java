/*
 * Opens SubjectActivity when the "more" row in the subject detail list is tapped, with no extras
 * attached to the intent.
 */
package com.alnelin.movie.ui;

import android.content.Intent;
import android.view.View;

class MoreHolderClickListener implements View.OnClickListener {


    final SubjectDetailActivity.SubDetailAdapter.MoreHolder holder;
    final SubjectDetailActivity.SubDetailAdapter adapter;

    MoreHolderClickListener(SubjectDetailActivity.SubDetailAdapter.MoreHolder holder,
                                   SubjectDetailActivity.SubDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * The activity is reached through holder.adapter rather than this listener's own adapter
     * field.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.adapter.activity, SubjectActivity.class);
        holder.adapter.activity.startActivity(intent);
    }
}
