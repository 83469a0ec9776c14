/*
 * Connects SharePopupWindow's layout to its field and handlers: the constructor stores tv_tips on
 * the target and gives each of the four share icons its own debounced listener, all calling
 * shareOnClick. The skip view gets a listener as well. unbind clears the text field, detaches
 * every listener and drops the stored views.
 */
package com.js.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;

public class SharePopupWindow_ViewBinding implements Unbinder {
  private SharePopupWindow target;

  private View wechatView;
  private View wxCircleView;
  private View qqView;
  private View qzoneView;
  private View jumpView;

  @UiThread
  public SharePopupWindow_ViewBinding(SharePopupWindow target, View source) {
    this.target = target;

    View view;
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // All four share ids lead to one method; shareOnClick tells them apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'shareOnClick'");
    wechatView = view;
    view.setOnClickListener(new WechatShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_wxcircle, "method 'shareOnClick'");
    wxCircleView = view;
    view.setOnClickListener(new WxCircleShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'shareOnClick'");
    qqView = view;
    view.setOnClickListener(new QqShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_qzone, "method 'shareOnClick'");
    qzoneView = view;
    view.setOnClickListener(new QzoneShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'JumpOnClick'");
    jumpView = view;
    view.setOnClickListener(new JumpClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePopupWindow target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call, before any
    // listener is removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tips = null;

    wechatView.setOnClickListener(null);
    wechatView = null;
    wxCircleView.setOnClickListener(null);
    wxCircleView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qzoneView.setOnClickListener(null);
    qzoneView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
