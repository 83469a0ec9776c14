/*
 * Fills SubjectFragment's list, refresh layout and loading views from an inflated layout, and puts
 * the retry listener on the loading text rather than on the panel around it. unbind clears the
 * fields and that listener, and may run only once.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;
import com.alnelin.movie.widget.XRecycleView;

/**
 * Binds the topic list, its refresh layout and the loading panel, whose text retries (reLoad).
 */
public class SubjectFragment_ViewBinding implements Unbinder {
  private SubjectFragment target;
  /**
   * Kept so unbind can detach the listener from the text view after target.mLoadText has been
   * cleared.
   */
  private View viewTvLoadingName;

  @UiThread
  public SubjectFragment_ViewBinding(final SubjectFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fg_subject_swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fg_subject_recycle_view, "field 'recyclerView'", XRecycleView.class);
    target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLaodImg'", ImageView.class);
    // The panel gets no listener here, so of the loading views only the text view carries the
    // retry tap from this binding.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_loading_name, "field 'mLoadText' and method 'reLoad'");
    target.mLoadText = Utils.castView(view, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
    viewTvLoadingName = view;
    view.setOnClickListener(new SubjectReloadClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.mLaodImg = null;
    target.mLoadingView = null;
    target.mLoadText = null;

    // Detached after the fields are cleared; viewTvLoadingName still refers to the view at this
    // point.
    viewTvLoadingName.setOnClickListener(null);
    viewTvLoadingName = null;
  }
}
