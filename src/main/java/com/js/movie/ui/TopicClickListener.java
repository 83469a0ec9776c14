/*
 * Handles a tap on a topic row in the subject detail list. When the row holds a topic and
 * xRecycleView exists, it stores the topic as selectedTopic, calls ʻ(0) on the list and loads that
 * topic by its id.
 */
package com.js.movie.ui;

import android.view.View;

class TopicClickListener implements View.OnClickListener {
    final SubjectDetailActivity.SubDetailAdapter.TopicHolder holder;
    final SubjectDetailActivity.SubDetailAdapter adapter;

    TopicClickListener(SubjectDetailActivity.SubDetailAdapter.TopicHolder holder, SubjectDetailActivity.SubDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.topic != null && this.holder.this$1.this$0.xRecycleView != null) {
            this.holder.this$1.this$0.selectedTopic = this.holder.topic;
            this.holder.this$1.this$0.xRecycleView.ʻ(0);
            this.holder.this$1.this$0.loadTopic(this.holder.topic.getId());
        }

    }
}
