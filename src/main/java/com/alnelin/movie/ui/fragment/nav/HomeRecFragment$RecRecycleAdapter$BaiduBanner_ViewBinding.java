/*
 * Attaches a listener to rec_baidu_layout on construction and detaches it in unbind. The holder
 * gets no view fields, so the only state is the target and the container view.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;

/**
 * Binds the Baidu ad row's container to clickItem.
 */
public class HomeRecFragment$RecRecycleAdapter$BaiduBanner_ViewBinding implements Unbinder {
  private HomeRecFragment.RecRecycleAdapter.BaiduBanner target;
  private View viewRecBaiduLayout;

  @UiThread
  public HomeRecFragment$RecRecycleAdapter$BaiduBanner_ViewBinding(final HomeRecFragment.RecRecycleAdapter.BaiduBanner target, View source) {
    this.target = target;

    View view;
    // Throws if rec_baidu_layout is absent from source.
    view = Utils.findRequiredView(source, R.id.rec_baidu_layout, "method 'clickItem'");
    viewRecBaiduLayout = view;
    view.setOnClickListener(new BaiduBannerClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecFragment.RecRecycleAdapter.BaiduBanner target = this.target;
    // target is read only for this check, which makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewRecBaiduLayout.setOnClickListener(null);
    viewRecBaiduLayout = null;
  }
}
