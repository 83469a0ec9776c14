/*
 * Connects a cache grid cell's views to its holder. The constructor finds the title text and the
 * download icon in the item view by id and stores them in the holder's fields, and unbind sets
 * them back to null. unbind may run only once, because a second call finds the target already
 * cleared and throws.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;

public class VideoCacheActivity$CacheViewHolder_ViewBinding implements Unbinder {
    private VideoCacheActivity.CacheViewHolder target;

    @UiThread
    public VideoCacheActivity$CacheViewHolder_ViewBinding(VideoCacheActivity.CacheViewHolder target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.video_cache_text, "field 'textView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.video_cache_down_icon, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCacheActivity.CacheViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.imageView = null;
    }
}
