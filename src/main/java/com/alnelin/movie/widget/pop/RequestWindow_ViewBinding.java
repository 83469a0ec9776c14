/*
 * Connects RequestWindow's four TextView fields to views in its content layout. It attaches
 * debounced listeners that route clicks on the right button, left button and content layout to
 * rightClicked, leftClicked and backgroundClickListener. The three clickable views are kept so
 * unbind can detach them. unbind may run only once: it nulls the window's fields, then removes the
 * listeners.
 */
package com.alnelin.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

public class RequestWindow_ViewBinding implements Unbinder {
  private RequestWindow target;

  private View rightView;
  private View leftView;
  private View backgroundView;

  @UiThread
  public RequestWindow_ViewBinding(final RequestWindow target, View source) {
    this.target = target;

    View view;
    // This lookup is required, so a layout without this id throws here and btn_right is never left
    // null.
    view = Utils.findRequiredView(source, R.id.custom_id_pop_btn_right, "field 'btn_right' and method 'rightClicked'");
    target.btn_right = Utils.castView(view, R.id.custom_id_pop_btn_right, "field 'btn_right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new RequestRightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.custom_id_pop_btn_left, "field 'btn_left' and method 'leftClicked'");
    target.btn_left = Utils.castView(view, R.id.custom_id_pop_btn_left, "field 'btn_left'", TextView.class);
    leftView = view;
    view.setOnClickListener(new RequestLeftClickListener(this, target));
    target.text_title = Utils.findRequiredViewAsType(source, R.id.custom_id_pop_title, "field 'text_title'", TextView.class);
    target.text_message = Utils.findRequiredViewAsType(source, R.id.custom_id_pop_text01, "field 'text_message'", TextView.class);
    // The content layout has no field, only a click method, so it is found without a cast and kept
    // in backgroundView.
    view = Utils.findRequiredView(source, R.id.custom_id_pop_content_layout, "method 'backgroundClickListener'");
    backgroundView = view;
    view.setOnClickListener(new RequestBackgroundClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestWindow target = this.target;
    // The first unbind clears target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_right = null;
    target.btn_left = null;
    target.text_title = null;
    target.text_message = null;

    // Each view is nulled after losing its listener, so the binding no longer holds any view.
    rightView.setOnClickListener(null);
    rightView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}
