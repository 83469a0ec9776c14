/*
 * Binds a VideoHolder to its row by finding the cover image and title views by id and storing them
 * in imageView and textView, so a missing or wrongly typed view fails in the constructor. unbind
 * nulls both fields so the holder no longer holds the views. A second unbind throws, because
 * target is already null.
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

public class SubjectFragment$SubjectAdapter$VideoHolder_ViewBinding implements Unbinder {
  private SubjectFragment.SubjectAdapter.VideoHolder target;

  @UiThread
  public SubjectFragment$SubjectAdapter$VideoHolder_ViewBinding(SubjectFragment.SubjectAdapter.VideoHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.fg_subject_item_view, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.fg_subject_item_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFragment.SubjectAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
