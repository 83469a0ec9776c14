/*
 * Wires RequestWindow's views: the constructor finds each required view in the inflated source,
 * stores the buttons and text views on the target, and attaches debounced listeners that call its
 * click methods, while unbind reverses this. The three clickable views are kept in fields so that
 * unbind can detach their listeners.
 */
package com.js.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;

public class RequestWindow_ViewBinding implements Unbinder {
  private RequestWindow target;

  private View rightButtonView;
  private View leftButtonView;
  private View backgroundView;

  @UiThread
  public RequestWindow_ViewBinding(RequestWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message if the id is missing, so every
    // id here must exist in the bound layout.
    view = Utils.findRequiredView(source, R.id.custom_id_pop_btn_right, "field 'btn_right' and method 'rightClicked'");
    target.btn_right = Utils.castView(view, R.id.custom_id_pop_btn_right, "field 'btn_right'", TextView.class);
    rightButtonView = view;
    view.setOnClickListener(new RightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.custom_id_pop_btn_left, "field 'btn_left' and method 'leftClicked'");
    target.btn_left = Utils.castView(view, R.id.custom_id_pop_btn_left, "field 'btn_left'", TextView.class);
    leftButtonView = view;
    view.setOnClickListener(new LeftClickListener(this, target));
    target.text_title = Utils.findRequiredViewAsType(source, R.id.custom_id_pop_title, "field 'text_title'", TextView.class);
    target.text_message = Utils.findRequiredViewAsType(source, R.id.custom_id_pop_text01, "field 'text_message'", TextView.class);
    // The content layout is looked up only to attach its click listener and is not stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.custom_id_pop_content_layout, "method 'backgroundClickListener'");
    backgroundView = view;
    view.setOnClickListener(new BackgroundClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestWindow target = this.target;
    // A second unbind throws, because target is cleared on the first call before any other step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_right = null;
    target.btn_left = null;
    target.text_title = null;
    target.text_message = null;

    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}
