/*
 * Opens SubjectActivity when the More row of the subject detail list is clicked. It reaches the
 * hosting SubjectDetailActivity through the holder's enclosing-instance chain this$1.this$0 and
 * uses it both as the Intent context and as the launcher.
 */
package com.js.movie.ui;

import android.content.Intent;
import android.view.View;

class MoreClickListener implements View.OnClickListener {
    final SubjectDetailActivity.SubDetailAdapter.MoreHolder holder;
    final SubjectDetailActivity.SubDetailAdapter adapter;

    MoreClickListener(SubjectDetailActivity.SubDetailAdapter.MoreHolder holder, SubjectDetailActivity.SubDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        this.holder.this$1.this$0.startActivity(new Intent(this.holder.this$1.this$0, SubjectActivity.class));
    }
}
