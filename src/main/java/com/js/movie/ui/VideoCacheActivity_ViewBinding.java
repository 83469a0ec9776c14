/*
 * Connects VideoCacheActivity to its layout. The constructor finds the grid, the down button and
 * the two preference labels by id and stores them in the activity's fields. The down button, the
 * back arrow and the two preference rows get debouncing click listeners that all call the
 * activity's click method, which tells them apart by view id. unbind clears those fields and
 * detaches each listener, and it may run only once because a second call finds the target already
 * cleared and throws.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.js.movie.R;

public class VideoCacheActivity_ViewBinding implements Unbinder {
    private VideoCacheActivity target;

    /**
     * The four clickable views are kept here so that unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View downBtnView;
    private View backView;
    private View phoneView;
    private View sdView;

    @UiThread
    public VideoCacheActivity_ViewBinding(final VideoCacheActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.video_cache_recycle, "field 'recyclerView'", RecyclerView.class);
        // The down button is looked up once and used for both the mDownBtn field and the click
        // listener. Binding throws if the view is missing or is not a TextView.
        view = Utils.findRequiredView(source, R.id.video_cache_down_btn, "field 'mDownBtn' and method 'click'");
        target.mDownBtn = Utils.castView(view, R.id.video_cache_down_btn, "field 'mDownBtn'", TextView.class);
        downBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mSdText = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'mSdText'", TextView.class);
        target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'click'");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sd, "method 'click'");
        sdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCacheActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mDownBtn = null;
        target.mSdText = null;
        target.mPhoneText = null;

        downBtnView.setOnClickListener(null);
        downBtnView = null;
        backView.setOnClickListener(null);
        backView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        sdView.setOnClickListener(null);
        sdView = null;
    }
}
