/*
 * Looks up the five views BaiduWebFragment uses in its layout by id, assigns them to its fields,
 * and sets those fields back to null on unbind.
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
import com.alnelin.movie.web.QYWebView;

public class BaiduWebFragment_ViewBinding implements Unbinder {
  private BaiduWebFragment target;

  @UiThread
  public BaiduWebFragment_ViewBinding(BaiduWebFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's type does not match, so all five fields
    // are non-null once the constructor returns. ButterKnife.bind in BaseFragment runs this before
    // initData, which relies on these views.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mQyWebView = Utils.findRequiredViewAsType(source, R.id.x5_webView, "field 'mQyWebView'", QYWebView.class);
    target.mPreloadView = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mPreloadView'", LinearLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadView'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.found_title, "field 'mTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiduWebFragment target = this.target;
    // A second unbind throws, because the first sets target to null. After unbind, the fragment's
    // view fields read as null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mQyWebView = null;
    target.mPreloadView = null;
    target.mLoadView = null;
    target.mTitleView = null;
  }
}
