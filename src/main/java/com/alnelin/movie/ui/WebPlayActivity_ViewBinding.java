/*
 * Binds WebPlayActivity's web view, loading image and loading container by id, and routes the
 * close button through a debouncing listener to finish(View). unbind clears those fields and the
 * listener, and throws IllegalStateException if called a second time.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelin.R;
import com.alnelin.movie.web.QYWebView;

public class WebPlayActivity_ViewBinding implements Unbinder {
  private WebPlayActivity target;

  private View ivCloseView;

  @UiThread
  public WebPlayActivity_ViewBinding(final WebPlayActivity target, View source) {
    this.target = target;

    View view;
    target.mQyWebView = Utils.findRequiredViewAsType(source, R.id.qy_web, "field 'mQyWebView'", QYWebView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingView'", ImageView.class);
    // ll_loading is kept as a plain View, so no type cast is checked for it.
    target.ll_loading = Utils.findRequiredView(source, R.id.ll_loading, "field 'll_loading'");
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'finish'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind fail at once.
    this.target = null;

    target.mQyWebView = null;
    target.mLoadingView = null;
    target.ll_loading = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
