/*
 * Looks up the subject detail screen's views in the given root and stores them in the
 * SubjectDetailActivity's fields, and sends clicks on the back icon, the share icon and the
 * loading panel to the activity's reLoad method. The constructor has to run before the activity
 * uses any bound field. unbind later nulls those fields and removes the three click listeners. It
 * works only once, because a second call finds target already null and throws.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.js.movie.R;
import com.js.movie.widget.XRecycleView;

public class SubjectDetailActivity_ViewBinding implements Unbinder {
  private SubjectDetailActivity target;

  /**
   * Kept only so unbind can still reach the view and clear its listener after the activity's mBack
   * field has been nulled.
   */
  private View viewBack;

  private View viewShare;

  private View viewLoading;

  @UiThread
  public SubjectDetailActivity_ViewBinding(final SubjectDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so each lookup is done
    // once.
    View view;
    target.xRecycleView = Utils.findRequiredViewAsType(source, R.id.subject_detail_layout, "field 'xRecycleView'", XRecycleView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTitle'", TextView.class);
    // findRequiredView throws if the id is missing from source, and the description string is used
    // in that error's message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'reLoad'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls reLoad once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoad(p0);
      }
    });
    // All three listeners call the same reLoad and pass the clicked view, which is what tells
    // back, share and loading apart.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mShare' and method 'reLoad'");
    target.mShare = Utils.castView(view, R.id.iv_share, "field 'mShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoad(p0);
      }
    });
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
    // The loading panel is clickable as a whole, so a tap anywhere on it also reaches reLoad.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'reLoad'");
    target.mLoadingView = Utils.castView(view, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
    viewLoading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoad(p0);
      }
    });
    target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLaodImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecycleView = null;
    target.mTitle = null;
    target.mBack = null;
    target.mShare = null;
    target.mLoadText = null;
    target.mLoadingView = null;
    target.mLaodImg = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referring to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewLoading.setOnClickListener(null);
    viewLoading = null;
  }
}
