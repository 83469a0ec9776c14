/*
 * Looks up the cache cell's label and status icon by id in the given item view and stores them on
 * the view holder; unbind later clears both. Each required lookup throws if the id is missing from
 * the cell layout or the view has another type.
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

public class VideoCacheActivity$CacheViewHolder_ViewBinding implements Unbinder {
  private VideoCacheActivity.CacheViewHolder target;

  @UiThread
  public VideoCacheActivity$CacheViewHolder_ViewBinding(VideoCacheActivity.CacheViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.video_cache_text, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.video_cache_down_icon, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCacheActivity.CacheViewHolder target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;
  }
}
