/*
 * Finds SearchKeyFragment's suggestion list and empty text view in the inflated view and assigns
 * them to its fields. unbind clears both fields, and it works only once.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

/**
 * Binds the suggestion list and its empty view.
 */
public class SearchKeyFragment_ViewBinding implements Unbinder {
  private SearchKeyFragment target;

  @UiThread
  public SearchKeyFragment_ViewBinding(SearchKeyFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing or the view has another type.
    target.keyList = Utils.findRequiredViewAsType(source, R.id.search_key_list, "field 'keyList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.search_key_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchKeyFragment target = this.target;
    // A second unbind finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyList = null;
    target.emptyView = null;
  }
}
