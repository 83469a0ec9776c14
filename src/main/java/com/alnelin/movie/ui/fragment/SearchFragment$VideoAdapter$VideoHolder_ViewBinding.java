/*
 * Fills the four views of a search-result video row from the item view by id: title, detail line,
 * cast line and poster image. Each lookup is required and type-checked, and unbind nulls the
 * fields again. The holder's bindVideo reads these fields, so binding must finish in its
 * constructor before any bind call.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;
import com.alnelin.movie.widget.RecImageView;

public class SearchFragment$VideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private SearchFragment.VideoAdapter.VideoHolder target;

  @UiThread
  public SearchFragment$VideoAdapter$VideoHolder_ViewBinding(
      SearchFragment.VideoAdapter.VideoHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title1, "field 'mTitle'", TextView.class);
    // The field mActor holds the view with the actor id, but SearchFragment writes type, time and
    // area into it, not the cast.
    target.mActor = Utils.findRequiredViewAsType(source, R.id.subject_detail_actor, "field 'mActor'", TextView.class);
    target.mGenres = Utils.findRequiredViewAsType(source, R.id.subject_detail_genres, "field 'mGenres'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img1, "field 'imageView'", RecImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment.VideoAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mActor = null;
    target.mGenres = null;
    target.imageView = null;
  }
}
