/*
 * Looks up the five views of one history row in the row's item view and stores them in the
 * holder's fields, checking each type except mText, which stays a plain View. unbind clears those
 * fields again and works once only.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

/**
 * Binds HViewHolder's views. The row's click is set by the holder itself.
 */
public class VideoHistoryActivity$HistoryAdapter$HViewHolder_ViewBinding implements Unbinder {
  private VideoHistoryActivity.HistoryAdapter.HViewHolder target;

  @UiThread
  public VideoHistoryActivity$HistoryAdapter$HViewHolder_ViewBinding(
      VideoHistoryActivity.HistoryAdapter.HViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in the message when the row layout lacks the id
    // or the view has the wrong type.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.video_load_img, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.video_load_title, "field 'mTitle'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.video_load_state, "field 'mProgress'", TextView.class);
    target.mText = Utils.findRequiredView(source, R.id.history_item_text, "field 'mText'");
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.video_load_check, "field 'mCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHistoryActivity.HistoryAdapter.HViewHolder target = this.target;
    // The check comes before clearing, so a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder first makes any later unbind hit the check above.
    this.target = null;

    target.mImg = null;
    target.mTitle = null;
    target.mProgress = null;
    target.mText = null;
    target.mCheck = null;
  }
}
