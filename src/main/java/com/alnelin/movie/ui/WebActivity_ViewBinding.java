/*
 * Binds WebActivity's view fields and click handlers to views in the inflated layout, and undoes
 * this in unbind. The constructor looks up each required view by id, assigns the fields, and wraps
 * the back and close buttons in debouncing listeners that call back(v) or finish(v), keeping those
 * buttons so unbind can detach them. unbind clears the target's fields and may run only once; a
 * second call throws IllegalStateException.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelin.R;
import com.alnelin.movie.web.QYWebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View ivBack1View;

  private View ivBackView;

  private View ivCloseView;

  private View ivClose1View;

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mQyWebView = Utils.findRequiredViewAsType(source, R.id.qy_web, "field 'mQyWebView'", QYWebView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTvTitle'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.fg_home_web_search, "field 'mTitleLayout'", RelativeLayout.class);
    target.main_top_bar = Utils.findRequiredViewAsType(source, R.id.main_top_bar, "field 'main_top_bar'", RelativeLayout.class);
    target.fg_home_web_search1 = Utils.findRequiredViewAsType(source, R.id.fg_home_web_search1, "field 'fg_home_web_search1'", RelativeLayout.class);
    // iv_back1 is both a field and a click target, so it is found once and then cast separately.
    view = Utils.findRequiredView(source, R.id.iv_back1, "field 'iv_back1' and method 'back'");
    target.iv_back1 = Utils.castView(view, R.id.iv_back1, "field 'iv_back1'", ImageView.class);
    ivBack1View = view;
    // Debouncing drops rapid repeat taps, so a double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.tv_web_title1 = Utils.findRequiredViewAsType(source, R.id.tv_web_title1, "field 'tv_web_title1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // Both close buttons lead to finish(View), which applies the isHaowan confirmation.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'finish'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close1, "method 'finish'");
    ivClose1View = view;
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
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at once.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mProgressBar = null;
    target.mQyWebView = null;
    target.mTvTitle = null;
    target.mTitleLayout = null;
    target.main_top_bar = null;
    target.fg_home_web_search1 = null;
    target.iv_back1 = null;
    target.tv_web_title1 = null;

    // Listeners are removed so these views stop calling into the activity.
    ivBack1View.setOnClickListener(null);
    ivBack1View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivClose1View.setOnClickListener(null);
    ivClose1View = null;
  }
}
