/*
 * Opens VideoDesActivity for a tapped item in a vertical row of the subject detail list. Taps are
 * ignored while the adapter's data is null, or when ClickGuard flags a fast repeat.
 */
package com.js.movie.ui;

import android.content.Intent;
import android.view.View;

import com.js.movie.util.ClickGuard;

class VerticalItemClickListener implements View.OnClickListener {
    final SubjectDetailActivity.SubDetailAdapter.VerticalHolder holder;
    final SubjectDetailActivity.SubDetailAdapter adapter;

    VerticalItemClickListener(SubjectDetailActivity.SubDetailAdapter.VerticalHolder holder, SubjectDetailActivity.SubDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.this$1.data != null) {
            if (!ClickGuard.isFastClick(view)) {
                Intent intent = new Intent(this.holder.this$1.this$0.getBaseContext(), VideoDesActivity.class);
                // Both extras are built by appending an empty string, so they are stored as String
                // extras; an id of 42 arrives as "42".
                intent.putExtra("id", this.holder.item.getId() + "");
                intent.putExtra("index", this.holder.item.getIndex() + "");
                this.holder.this$1.this$0.startActivity(intent);
            }
        }
    }
}
