/*
 * Connects a cache-list item holder to the views of its inflated item layout and later cuts that
 * link. ButterKnife.bind in the holder's constructor creates this binding, and the constructor
 * looks up each required view by id and type, throwing at bind time if one is missing or of
 * another class. unbind clears the stored holder before nulling its fields, so a second call hits
 * the already-cleared check and throws.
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

public class MyFragment$CacheAdapter$CacheHolder_ViewBinding implements Unbinder {
  private MyFragment.CacheAdapter.CacheHolder target;

  @UiThread
  public MyFragment$CacheAdapter$CacheHolder_ViewBinding(MyFragment.CacheAdapter.CacheHolder target,
      View source) {
    this.target = target;

    target.videoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'videoImg'", OverlapImageView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'videoName'", TextView.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.tv_view_progress, "field 'viewProgress'", TextView.class);
    // rootView is fetched as a plain View because only its padding is set; item clicks are
    // attached to the whole item view by the holder itself, not here.
    target.rootView = Utils.findRequiredView(source, R.id.ll_go_play, "field 'rootView'");
    target.mCount = Utils.findRequiredViewAsType(source, R.id.video_count, "field 'mCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment.CacheAdapter.CacheHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImg = null;
    target.videoName = null;
    target.viewProgress = null;
    target.rootView = null;
    target.mCount = null;
  }
}
