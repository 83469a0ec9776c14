/*
 * Binds SharePopupWindow's tip text field and attaches debounced listeners to the four share icons
 * and the skip view. The four share icons each get their own listener object. Each of these calls
 * the same shareOnClick, which tells them apart by view id. The skip view calls JumpOnClick.
 * unbind, allowed once, clears the field and detaches all five listeners.
 */
package com.alnelin.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

public class SharePopupWindow_ViewBinding implements Unbinder {
  private SharePopupWindow target;

  /**
   * Views kept only so unbind can remove their listeners and drop the references.
   */
  private View wechatView;
  private View wxCircleView;
  private View qqView;
  private View qzoneView;
  private View jumpView;

  @UiThread
  public SharePopupWindow_ViewBinding(final SharePopupWindow target, View source) {
    this.target = target;

    View view;
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // These views have no field, so the description names only the click method.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'shareOnClick'");
    wechatView = view;
    view.setOnClickListener(new ShareWechatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_wxcircle, "method 'shareOnClick'");
    wxCircleView = view;
    view.setOnClickListener(new ShareWxCircleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'shareOnClick'");
    qqView = view;
    view.setOnClickListener(new ShareQqClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_qzone, "method 'shareOnClick'");
    qzoneView = view;
    view.setOnClickListener(new ShareQzoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'JumpOnClick'");
    jumpView = view;
    view.setOnClickListener(new ShareJumpClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePopupWindow target = this.target;
    // A second unbind throws here, since the first one cleared target.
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
