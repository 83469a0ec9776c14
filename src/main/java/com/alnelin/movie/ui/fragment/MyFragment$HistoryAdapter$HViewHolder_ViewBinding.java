/*
 * Binds a history-list item holder to its item layout views and wires the play row's click, then
 * undoes both on unbind. The play row view is kept in its own field because unbind still has to
 * remove its click listener after the holder's fields are nulled. A tap on that row goes to
 * HistoryGoWebClickListener, which is given this binding and the holder.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;
import com.alnelin.movie.widget.OverlapImageView;

public class MyFragment$HistoryAdapter$HViewHolder_ViewBinding implements Unbinder {
  private MyFragment.HistoryAdapter.HViewHolder target;

  private View viewGoPlay;

  @UiThread
  public MyFragment$HistoryAdapter$HViewHolder_ViewBinding(
      final MyFragment.HistoryAdapter.HViewHolder target, View source) {
    this.target = target;

    target.videoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'videoImg'", OverlapImageView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'videoName'", TextView.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.tv_view_progress, "field 'viewProgress'", TextView.class);
    viewGoPlay = Utils.findRequiredView(source, R.id.ll_go_play, "field 'rootView' and method 'goWebPage'");
    target.rootView = viewGoPlay;
    viewGoPlay.setOnClickListener(new HistoryGoWebClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment.HistoryAdapter.HViewHolder target = this.target;
    // A second unbind finds the target already null and throws here, before any listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImg = null;
    target.videoName = null;
    target.viewProgress = null;
    target.rootView = null;

    viewGoPlay.setOnClickListener(null);
    viewGoPlay = null;
  }
}
