/*
 * The constructor assigns seven view fields and attaches four click listeners, keeping each
 * clicked view so unbind can detach its listener after nulling the fields. Each lookup throws at
 * bind time if its id is missing or has the wrong type, naming the field or method in the message.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

/**
 * Binds SearchActivity's views and click handlers, and clears them again in unbind.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The four views that got click listeners, held only so unbind can remove them.
   */
  private View viewDelete;

  private View viewBack;

  private View viewDeleteHistory;

  private View viewSearch;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mEditText'", EditText.class);
    // search_delete is both a field and a click target, so it is found once, cast to ImageView,
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'mDelete' and method 'onDelete'");
    target.mDelete = Utils.castView(view, R.id.search_delete, "field 'mDelete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new SearchDeleteClickListener(this, target));
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mHistoryLayout'", LinearLayout.class);
    target.mHistoryList = Utils.findRequiredViewAsType(source, R.id.search_history_list, "field 'mHistoryList'", LinearLayout.class);
    target.mHotList = Utils.findRequiredViewAsType(source, R.id.search_hot_list, "field 'mHotList'", RecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.search_result_layout, "field 'mResultLayout'", LinearLayout.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.search_tips, "field 'mTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_back, "method 'OnBack'");
    viewBack = view;
    view.setOnClickListener(new SearchBackListener(this, target));
    view = Utils.findRequiredView(source, R.id.search_history_delete, "method 'onDeleteHistory'");
    viewDeleteHistory = view;
    view.setOnClickListener(new SearchClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onSearch'");
    viewSearch = view;
    view.setOnClickListener(new SearchClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mDelete = null;
    target.mHistoryLayout = null;
    target.mHistoryList = null;
    target.mHotList = null;
    target.mResultLayout = null;
    target.mTips = null;

    // Listeners are removed so the views no longer reference the binding or the activity.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDeleteHistory.setOnClickListener(null);
    viewDeleteHistory = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
