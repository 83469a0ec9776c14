/*
 * Looks up a depot video tile's poster image and title text by id, each required and of the named
 * type, and stores them in the holder. unbind nulls both and throws if called a second time.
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
 * Binds a depot video's poster and title.
 */
public class VideoDepotActivity$DepotAdapter$VideoHolder_ViewBinding implements Unbinder {
  private VideoDepotActivity.DepotAdapter.VideoHolder target;

  @UiThread
  public VideoDepotActivity$DepotAdapter$VideoHolder_ViewBinding(final VideoDepotActivity.DepotAdapter.VideoHolder target, View source) {
    this.target = target;

    // Same layout and ids as the topic screen's video tiles, which look them up with findViewById
    // instead.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.fg_subject_item_view, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fg_subject_item_text, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDepotActivity.DepotAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
  }
}
