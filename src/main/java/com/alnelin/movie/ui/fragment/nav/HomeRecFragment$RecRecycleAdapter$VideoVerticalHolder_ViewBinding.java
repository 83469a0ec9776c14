/*
 * Binds a VideoVerticalHolder: a title view, three seven-element arrays for cells, images and
 * titles, and nine listeners, one per cell plus the more and change buttons. Index 0 of each array
 * is the large cell (rec_box_v_cell0, fg_rec_content_img22, fg_rec_content_title22). Index i from
 * 1 to 6 is rec_box_v_cell{i} with fg_rec_content_bottom_img{i} and
 * fg_rec_content_bottom_title{i}. No descriptions array is set here. unbind nulls the four holder
 * fields, detaches all nine listeners and throws if called twice.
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
 * Binds the box title, the large cell and six posters (OnClick) and the "more" and "change" buttons
 * (onClick).
 */
public class HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding implements Unbinder {
  private HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder target;
  /**
   * viewRecBoxVCell0 holds the large cell, the same view as cells[0].
   */
  private View viewRecBoxVCell0;
  private View viewRecBoxVCell1;
  private View viewRecBoxVCell2;
  private View viewRecBoxVCell3;
  private View viewRecBoxVCell4;
  private View viewRecBoxVCell5;
  private View viewRecBoxVCell6;
  /**
   * Held only for unbind, since the holder has no fields for these two buttons.
   */
  private View viewRecBoxMore;
  private View viewRecBoxChange;

  @UiThread
  public HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding(final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fg_rec_tab_title, "field 'mTitle'", TextView.class);
    // arrayOf keeps argument order, so cell0 must stay first for index 0 to be the large cell and
    // for indices 1 to 6 to match their suffixes.
    target.cells = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.rec_box_v_cell0, "field 'cells'", View.class),
        Utils.findRequiredViewAsType(source, R.id.rec_box_v_cell1, "field 'cells'", View.class),
        Utils.findRequiredViewAsType(source, R.id.rec_box_v_cell2, "field 'cells'", View.class),
        Utils.findRequiredViewAsType(source, R.id.rec_box_v_cell3, "field 'cells'", View.class),
        Utils.findRequiredViewAsType(source, R.id.rec_box_v_cell4, "field 'cells'", View.class),
        Utils.findRequiredViewAsType(source, R.id.rec_box_v_cell5, "field 'cells'", View.class),
        Utils.findRequiredViewAsType(source, R.id.rec_box_v_cell6, "field 'cells'", View.class));
    // The ids change pattern at index 0: fg_rec_content_img22 belongs to the large cell and the
    // bottom images follow, so images[4] is fg_rec_content_bottom_img4 in rec_box_v_cell4.
    target.images = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img22, "field 'images'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_img1, "field 'images'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_img2, "field 'images'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_img3, "field 'images'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_img4, "field 'images'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_img5, "field 'images'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_img6, "field 'images'", ImageView.class));
    // Laid out like images: titles[0] is fg_rec_content_title22, and titles[1] to titles[6] are
    // the bottom titles 1 to 6.
    target.titles = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title22, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_title1, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_title2, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_title3, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_title4, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_title5, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_title6, "field 'titles'", TextView.class));
    // Each cell is looked up again here; the lookup returns the same view stored in cells and
    // throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.rec_box_v_cell0, "method 'OnClick'");
    viewRecBoxVCell0 = view;
    view.setOnClickListener(new RecVideoVerticalClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.rec_box_v_cell1, "method 'OnClick'");
    viewRecBoxVCell1 = view;
    view.setOnClickListener(new RecVideoVerticalClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.rec_box_v_cell2, "method 'OnClick'");
    viewRecBoxVCell2 = view;
    view.setOnClickListener(new RecVideoVerticalClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.rec_box_v_cell3, "method 'OnClick'");
    viewRecBoxVCell3 = view;
    view.setOnClickListener(new RecVideoVerticalClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.rec_box_v_cell4, "method 'OnClick'");
    viewRecBoxVCell4 = view;
    view.setOnClickListener(new RecVideoVerticalClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.rec_box_v_cell5, "method 'OnClick'");
    viewRecBoxVCell5 = view;
    view.setOnClickListener(new VideoVerticalClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rec_box_v_cell6, "method 'OnClick'");
    viewRecBoxVCell6 = view;
    view.setOnClickListener(new VideoVerticalClickListener2(this, target));
    // rec_box_more and rec_box_change use the same ids as in VideoHolder's binding; their
    // description names onClick in lowercase, a different method from the cells' OnClick.
    view = Utils.findRequiredView(source, R.id.rec_box_more, "method 'onClick'");
    viewRecBoxMore = view;
    view.setOnClickListener(new RecVerticalVideoClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.rec_box_change, "method 'onClick'");
    viewRecBoxChange = view;
    view.setOnClickListener(new RecVerticalVideoClickListener3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder target = this.target;
    // this.target is nulled just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The constructor set only four holder fields, so only four are cleared.
    target.mTitle = null;
    target.cells = null;
    target.images = null;
    target.titles = null;

    // Detaching all nine listeners lets the holder be collected while the views live on.
    viewRecBoxVCell0.setOnClickListener(null);
    viewRecBoxVCell0 = null;
    viewRecBoxVCell1.setOnClickListener(null);
    viewRecBoxVCell1 = null;
    viewRecBoxVCell2.setOnClickListener(null);
    viewRecBoxVCell2 = null;
    viewRecBoxVCell3.setOnClickListener(null);
    viewRecBoxVCell3 = null;
    viewRecBoxVCell4.setOnClickListener(null);
    viewRecBoxVCell4 = null;
    viewRecBoxVCell5.setOnClickListener(null);
    viewRecBoxVCell5 = null;
    viewRecBoxVCell6.setOnClickListener(null);
    viewRecBoxVCell6 = null;
    viewRecBoxMore.setOnClickListener(null);
    viewRecBoxMore = null;
    viewRecBoxChange.setOnClickListener(null);
    viewRecBoxChange = null;
  }
}
