package com.alnelin.movie.ui;

import android.view.View;

class TopicHolderClickListener implements View.OnClickListener {


    final SubjectDetailActivity.SubDetailAdapter.TopicHolder holder;
    final SubjectDetailActivity.SubDetailAdapter adapter;

    TopicHolderClickListener(SubjectDetailActivity.SubDetailAdapter.TopicHolder holder,
                                    SubjectDetailActivity.SubDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Needs both a topic and the list. The topic is stored and the list is scrolled to the top
        // before that topic's subject data is loaded.
        if (holder.topic != null && holder.adapter.activity.xRecycleView != null) {
            holder.adapter.activity.selectedTopic = holder.topic;
            holder.adapter.activity.xRecycleView.scrollToPosition(0);
            SubjectDetailActivity.loadSubjectData(holder.adapter.activity, holder.topic.getId());
        }
    }
}
