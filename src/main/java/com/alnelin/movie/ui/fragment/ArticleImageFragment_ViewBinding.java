/*
 * Connects ArticleImageFragment's three view fields to views in its inflated layout and clears
 * them again on unbind.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;
import com.alnelin.movie.widget.CustomPhotoView;

public class ArticleImageFragment_ViewBinding implements Unbinder {
  private ArticleImageFragment target;

  @UiThread
  public ArticleImageFragment_ViewBinding(ArticleImageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // shows up when binding rather than later.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.article_atlas_empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.article_atlas_photo_view, "field 'mPhotoView'", CustomPhotoView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.article_atlas_progress, "field 'mProgress'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleImageFragment target = this.target;
    // Unbinding twice throws: the first call nulls target, so the second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.mPhotoView = null;
    target.mProgress = null;
  }
}
