/*
 * Binds SubjectDetailActivity's view fields from a root view and attaches click listeners to the
 * back, share and loading views. The constructor looks up each required view by id under source,
 * assigns it to the matching field on target, and keeps the three clickable views in its own
 * fields. unbind later uses those kept views to detach the listeners and nulls every bound field.
 * unbind works only once per binding, because it clears target and a second call throws.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;
import com.alnelin.movie.widget.XRecycleView;

public class SubjectDetailActivity_ViewBinding implements Unbinder {
    private SubjectDetailActivity target;

    /**
     * Kept only so that unbind can remove the click listener from this view.
     */
    private View backView;

    private View shareView;

    private View loadingView;

    @UiThread
    public SubjectDetailActivity_ViewBinding(final SubjectDetailActivity target, View source) {
        this.target = target;

        View view;
        target.xRecycleView = Utils.findRequiredViewAsType(source, R.id.subject_detail_layout, "field 'xRecycleView'", XRecycleView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTitle'", TextView.class);
        // The view is looked up once and then cast, so the same instance serves as both the mBack
        // field and the view that gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'reLoad'");
        target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
        backView = view;
        // The listener receives both this binding and the target activity.
        view.setOnClickListener(new SubjectDetailReloadClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mShare' and method 'reLoad'");
        target.mShare = Utils.castView(view, R.id.iv_share, "field 'mShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new SubjectDetailRetryClickListener(this,target));
        target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'reLoad'");
        target.mLoadingView = Utils.castView(view, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
        loadingView = view;
        view.setOnClickListener(new SubjectDetailReloadListener(this,target));
        target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLaodImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectDetailActivity target = this.target;
        // A null target means unbind has already run, so repeated calls fail instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any later unbind call hit the check above.
        this.target = null;

        target.xRecycleView = null;
        target.mTitle = null;
        target.mBack = null;
        target.mShare = null;
        target.mLoadText = null;
        target.mLoadingView = null;
        target.mLaodImg = null;

        // Removing each listener before dropping the view reference stops the views from holding
        // on to listeners built with this binding and the activity.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        loadingView.setOnClickListener(null);
        loadingView = null;
    }
}
