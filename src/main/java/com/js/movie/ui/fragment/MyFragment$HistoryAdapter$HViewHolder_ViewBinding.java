/*
 * Looks up the holder's image, name, progress and play-container views in the inflated item view
 * and stores them in the holder's fields, then routes clicks on the play container to the holder's
 * goWebPage. unbind reverses all of this and may be called only once.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.js.movie.R;
import com.js.movie.widget.OverlapImageView;

public class MyFragment$HistoryAdapter$HViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared, so a second unbind throws instead of
   * nulling fields again.
   */
  private MyFragment.HistoryAdapter.HViewHolder target;

  /**
   * Kept here so unbind can still detach the click listener after target.rootView has been set to
   * null.
   */
  private View goPlayView;

  @UiThread
  public MyFragment$HistoryAdapter$HViewHolder_ViewBinding(
      final MyFragment.HistoryAdapter.HViewHolder target, View source) {
    this.target = target;

    View view;
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'videoImg'", OverlapImageView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'videoName'", TextView.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.tv_view_progress, "field 'viewProgress'", TextView.class);
    // One view serves as both rootView and the click source; findRequiredView throws if ll_go_play
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_go_play, "field 'rootView' and method 'goWebPage'");
    target.rootView = view;
    goPlayView = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after the previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWebPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment.HistoryAdapter.HViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImg = null;
    target.videoName = null;
    target.viewProgress = null;
    target.rootView = null;

    // The listener is removed before the reference is dropped so the view no longer calls into the
    // unbound holder.
    goPlayView.setOnClickListener(null);
    goPlayView = null;
  }
}
