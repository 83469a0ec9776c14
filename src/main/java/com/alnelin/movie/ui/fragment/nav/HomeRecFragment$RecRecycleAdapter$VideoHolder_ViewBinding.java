/*
 * Fills a VideoHolder with a title view and four six-element arrays for cells, images, titles and
 * descriptions, then attaches eight listeners: one per cell plus the more and change buttons.
 * Array index i matches the cell with suffix i+1. For example, cells[2], images[2], titles[2] and
 * descriptions[2] are rec_box_cell3, fg_rec_content_top_img3, fg_rec_content_top_title3 and
 * fg_rec_content_top_dis3. Each cell is looked up twice, once for the array and once for its
 * listener, and both lookups find the same view. unbind nulls the five holder fields, then
 * detaches all eight listeners; it throws on a second call.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;

/**
 * Binds the box title and its six video cells (OnClick) and the "more" and "change" buttons (onClick).
 */
public class HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding implements Unbinder {
  private HomeRecFragment.RecRecycleAdapter.VideoHolder target;
  /**
   * Six cell views held for unbind; they are the same objects as the entries of target.cells.
   */
  private View viewRecBoxCell1;
  private View viewRecBoxCell2;
  private View viewRecBoxCell3;
  private View viewRecBoxCell4;
  private View viewRecBoxCell5;
  private View viewRecBoxCell6;
  /**
   * The more and change buttons are not holder fields, so these are the binding's only references
   * to them.
   */
  private View viewRecBoxMore;
  private View viewRecBoxChange;

  @UiThread
  public HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding(final HomeRecFragment.RecRecycleAdapter.VideoHolder target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fg_rec_tab_title, "field 'mTitle'", TextView.class);
    // arrayOf keeps argument order, so the order of these lookups fixes which cell each index
    // refers to; reordering them would shift every index.
    target.cells = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.rec_box_cell1, "field 'cells'", View.class),
        Utils.findRequiredViewAsType(source, R.id.rec_box_cell2, "field 'cells'", View.class),
        Utils.findRequiredViewAsType(source, R.id.rec_box_cell3, "field 'cells'", View.class),
        Utils.findRequiredViewAsType(source, R.id.rec_box_cell4, "field 'cells'", View.class),
        Utils.findRequiredViewAsType(source, R.id.rec_box_cell5, "field 'cells'", View.class),
        Utils.findRequiredViewAsType(source, R.id.rec_box_cell6, "field 'cells'", View.class));
    // Same index order as cells: images[0] is the image for rec_box_cell1, and images[5] is the
    // image for rec_box_cell6.
    target.images = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_img1, "field 'images'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_img2, "field 'images'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_img3, "field 'images'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_img4, "field 'images'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_img5, "field 'images'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_img6, "field 'images'", ImageView.class));
    // Index-aligned with cells and images, so titles[i] labels the cell at cells[i].
    target.titles = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_title1, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_title2, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_title3, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_title4, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_title5, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_title6, "field 'titles'", TextView.class));
    // A fourth parallel array, also six long; VideoVerticalHolder's binding sets no such array.
    target.descriptions = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_dis1, "field 'descriptions'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_dis2, "field 'descriptions'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_dis3, "field 'descriptions'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_dis4, "field 'descriptions'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_dis5, "field 'descriptions'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_dis6, "field 'descriptions'", TextView.class));
    // Looking up rec_box_cell1 again returns the same view as cells[0], and the listener goes on
    // that view.
    view = Utils.findRequiredView(source, R.id.rec_box_cell1, "method 'OnClick'");
    viewRecBoxCell1 = view;
    view.setOnClickListener(new RecVideoClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.rec_box_cell2, "method 'OnClick'");
    viewRecBoxCell2 = view;
    view.setOnClickListener(new RecVideoClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.rec_box_cell3, "method 'OnClick'");
    viewRecBoxCell3 = view;
    view.setOnClickListener(new RecVideoClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.rec_box_cell4, "method 'OnClick'");
    viewRecBoxCell4 = view;
    view.setOnClickListener(new RecVideoClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.rec_box_cell5, "method 'OnClick'");
    viewRecBoxCell5 = view;
    view.setOnClickListener(new RecVideoClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.rec_box_cell6, "method 'OnClick'");
    viewRecBoxCell6 = view;
    view.setOnClickListener(new RecVideoClickListener6(this, target));
    // The description names onClick in lowercase, not the cells' OnClick, so the more and change
    // buttons reach a different handler from the cells.
    view = Utils.findRequiredView(source, R.id.rec_box_more, "method 'onClick'");
    viewRecBoxMore = view;
    view.setOnClickListener(new RecVideoClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.rec_box_change, "method 'onClick'");
    viewRecBoxChange = view;
    view.setOnClickListener(new RecVideoClickListener8(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecFragment.RecRecycleAdapter.VideoHolder target = this.target;
    // A second unbind throws here because this.target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the arrays drops the holder's references to all 24 array entries at once; the views
    // themselves stay in the layout.
    target.mTitle = null;
    target.cells = null;
    target.images = null;
    target.titles = null;
    target.descriptions = null;

    // The listeners hold both this binding and the holder, so a view that outlives the holder
    // would otherwise keep it reachable.
    viewRecBoxCell1.setOnClickListener(null);
    viewRecBoxCell1 = null;
    viewRecBoxCell2.setOnClickListener(null);
    viewRecBoxCell2 = null;
    viewRecBoxCell3.setOnClickListener(null);
    viewRecBoxCell3 = null;
    viewRecBoxCell4.setOnClickListener(null);
    viewRecBoxCell4 = null;
    viewRecBoxCell5.setOnClickListener(null);
    viewRecBoxCell5 = null;
    viewRecBoxCell6.setOnClickListener(null);
    viewRecBoxCell6 = null;
    viewRecBoxMore.setOnClickListener(null);
    viewRecBoxMore = null;
    viewRecBoxChange.setOnClickListener(null);
    viewRecBoxChange = null;
  }
}
