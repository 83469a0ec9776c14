/*
 * Attaches a listener to each of six views found by id under source, and gives the ToolHolder no
 * view fields. The binding holds the six views only so unbind can detach the same six listeners.
 * Each listener is built with this binding and the holder. A second unbind throws.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;

/**
 * Binds the six shortcuts of the tool row; each tap goes to ToolHolder.OnClick with its view.
 */
public class HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding implements Unbinder {
  private HomeRecFragment.RecRecycleAdapter.ToolHolder target;
  /**
   * One field per shortcut, in the order they are bound and unbound.
   */
  private View viewRecToolDepot;
  private View viewRecToolSubject;
  private View viewRecToolVip;
  private View viewRecToolTv;
  private View viewRecToolColumn;
  private View viewRecToolRank;

  @UiThread
  public HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding(final HomeRecFragment.RecRecycleAdapter.ToolHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing, so a layout lacking any of the six fails before the
    // later shortcuts are bound; listeners already set stay attached in that case.
    view = Utils.findRequiredView(source, R.id.rec_tool_depot, "method 'OnClick'");
    viewRecToolDepot = view;
    view.setOnClickListener(new ToolHolderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rec_tool_subject, "method 'OnClick'");
    viewRecToolSubject = view;
    view.setOnClickListener(new ToolHolderClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.rec_tool_vip, "method 'OnClick'");
    viewRecToolVip = view;
    view.setOnClickListener(new ToolHolderClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.rec_tool_tv, "method 'OnClick'");
    viewRecToolTv = view;
    view.setOnClickListener(new RecToolHolderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rec_tool_column, "method 'OnClick'");
    viewRecToolColumn = view;
    view.setOnClickListener(new RecToolHolderClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.rec_tool_rank, "method 'OnClick'");
    viewRecToolRank = view;
    view.setOnClickListener(new ToolHolderClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecFragment.RecRecycleAdapter.ToolHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nothing in the holder needs clearing; unbind only nulls target and detaches the listeners.
    this.target = null;


    // Detaching lets the holder be collected even if these views outlive it.
    viewRecToolDepot.setOnClickListener(null);
    viewRecToolDepot = null;
    viewRecToolSubject.setOnClickListener(null);
    viewRecToolSubject = null;
    viewRecToolVip.setOnClickListener(null);
    viewRecToolVip = null;
    viewRecToolTv.setOnClickListener(null);
    viewRecToolTv = null;
    viewRecToolColumn.setOnClickListener(null);
    viewRecToolColumn = null;
    viewRecToolRank.setOnClickListener(null);
    viewRecToolRank = null;
  }
}
