/*
 * Fills QltActivity's three check-box fields from the layout and attaches click listeners to the
 * three quality rows and the back arrow, each holding this binding and the activity. The four
 * clicked views are kept only so unbind can remove their listeners. unbind also sets the box
 * fields to null and throws if called again.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

/**
 * Binds QltActivity's three quality boxes, the three quality rows (each calling onClick with the
 * row tapped) and the back arrow (onBack).
 */
public class QltActivity_ViewBinding implements Unbinder {
  private QltActivity target;

  private View sdTextView;

  private View shdTextView;

  private View hdTextView;

  private View backView;

  @UiThread
  public QltActivity_ViewBinding(QltActivity target, View source) {
    this.target = target;

    View view;
    // The box fields are matched by id: mSD_Box to sd_check_box, mHD_Box to hd_check_box and
    // mSHD_Box to shd_check_box.
    target.mSD_Box = Utils.findRequiredViewAsType(source, R.id.sd_check_box, "field 'mSD_Box'", ImageView.class);
    target.mHD_Box = Utils.findRequiredViewAsType(source, R.id.hd_check_box, "field 'mHD_Box'", ImageView.class);
    target.mSHD_Box = Utils.findRequiredViewAsType(source, R.id.shd_check_box, "field 'mSHD_Box'", ImageView.class);
    // Each quality row gets its own listener class, and all three are described as calling
    // onClick.
    view = Utils.findRequiredView(source, R.id.sd_text, "method 'onClick'");
    sdTextView = view;
    view.setOnClickListener(new QltClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.shd_text, "method 'onClick'");
    shdTextView = view;
    view.setOnClickListener(new QltClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.hd_text, "method 'onClick'");
    hdTextView = view;
    view.setOnClickListener(new QltActivityClickListener(this, target));
    // The arrow calls onBack, not onClick.
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new QltActivityBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    QltActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSD_Box = null;
    target.mHD_Box = null;
    target.mSHD_Box = null;

    sdTextView.setOnClickListener(null);
    sdTextView = null;
    shdTextView.setOnClickListener(null);
    shdTextView = null;
    hdTextView.setOnClickListener(null);
    hdTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
