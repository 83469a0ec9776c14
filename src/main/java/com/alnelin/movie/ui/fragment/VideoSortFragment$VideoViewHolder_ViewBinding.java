/*
 * Binds one ranking video row: five display views go into VideoViewHolder's fields, and the
 * ll_go_play area gets the tap listener. unbind clears them and may run only once.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;

/**
 * Binds a ranking row; a tap on the row goes to goWebPage.
 */
public class VideoSortFragment$VideoViewHolder_ViewBinding implements Unbinder {
  private VideoSortFragment.VideoViewHolder target;
  /**
   * The tappable area has no field on the holder, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View viewLlGoPlay;

  @UiThread
  public VideoSortFragment$VideoViewHolder_ViewBinding(final VideoSortFragment.VideoViewHolder target, View source) {
    this.target = target;

    View view;
    // All five lookups are required; a row layout missing any of these ids makes the holder's
    // construction throw.
    target.mIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mIndex'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mDes'", TextView.class);
    target.mGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_play, "method 'goWebPage'");
    viewLlGoPlay = view;
    view.setOnClickListener(new VideoSortWebClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSortFragment.VideoViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndex = null;
    target.mImage = null;
    target.mTitle = null;
    target.mDes = null;
    target.mGrade = null;

    // The listener was built with this binding and the holder; clearing it detaches both from the
    // row view.
    viewLlGoPlay.setOnClickListener(null);
    viewLlGoPlay = null;
  }
}
