/*
 * Fills HomeRecFragment's view fields from an inflated layout and sends taps on the loading panel
 * to a RecFragmentClickListener built with this binding and the fragment. unbind clears the same
 * fields and the listener. The constructor needs the layout already inflated, and unbind works
 * only once per binding.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;

/**
 * Binds HomeRecFragment's list, refresh layout and loading panel; a tap on the panel retries.
 */
public class HomeRecFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private HomeRecFragment target;
  private View viewLlLoading;

  @UiThread
  public HomeRecFragment_ViewBinding(final HomeRecFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fg_rec_home_swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fg_home_rec_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingView'", ImageView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mErrorText'", TextView.class);
    // The loading panel is looked up once as a plain View so the same object can be cast into
    // mLoadingLayout and also carry the click listener.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingLayout' and method 'OnClick'");
    target.mLoadingLayout = Utils.castView(view, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
    // Kept so unbind can remove the listener after the fragment's fields are cleared.
    viewLlLoading = view;
    view.setOnClickListener(new RecFragmentClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call stops at the null check above.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadingView = null;
    target.mErrorText = null;
    target.mLoadingLayout = null;

    // Detaches the listener, which was built with this binding and the fragment.
    viewLlLoading.setOnClickListener(null);
    viewLlLoading = null;
  }
}
