/*
 * Binds TestActivity's fields and its click, long-click and checked-change handlers to views found
 * under a root view. unbind detaches them again. The constructor keeps every view that gets a
 * listener in its own field, so that unbind can remove exactly those listeners before it nulls the
 * views and the activity's bound fields. unbind must run at most once, because it clears target
 * and throws on a repeat call.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    private View closeAppView;

    private View backView;

    private View closeView;

    private View playView;

    /**
     * Kept so that unbind can clear the checked-change listener. It is set through a
     * CompoundButton cast because that listener type belongs to CompoundButton.
     */
    private View rootSwitchView;

    @UiThread
    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        View view;
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEditText'", EditText.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.switch_root, "field 'mRootSwitch' and method 'onRootSwitch'");
        target.mRootSwitch = Utils.castView(view, R.id.switch_root, "field 'mRootSwitch'", Switch.class);
        // The switch's view is both assigned to mRootSwitch and given the checked-change listener
        // on the next line.
        rootSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new TestRootSwitchListener(this,target));
        target.mLlMm = Utils.findRequiredViewAsType(source, R.id.ll_mm, "field 'mLlMm'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.close_app, "field 'close_app' and method 'closeApp'");
        target.close_app = Utils.castView(view, R.id.close_app, "field 'close_app'", Button.class);
        closeAppView = view;
        view.setOnClickListener(new TestCloseAppClickListener(this,target));
        // iv_back has no field on the activity and is looked up only to attach the back listener.
        // The same applies to iv_close below.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new TestBackClickListener(this,target));
        // One view gets two listeners, a click and a long-click. Whether a long press also
        // produces a click depends on the long-click handler's return value.
        view = Utils.findRequiredView(source, R.id.tv_paly, "method 'testWxPay' and method 'testOnOff'");
        playView = view;
        view.setOnClickListener(new TestWxPayClickListener(this,target));
        view.setOnLongClickListener(new TestLongClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'finish'");
        closeView = view;
        view.setOnClickListener(new TestFinishClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TestActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.mTvContent = null;
        target.mRootSwitch = null;
        target.mLlMm = null;
        target.close_app = null;

        ((CompoundButton) rootSwitchView).setOnCheckedChangeListener(null);
        // The reference is dropped only after its listener has been cleared through the same cast.
        rootSwitchView = null;
        closeAppView.setOnClickListener(null);
        closeAppView = null;
        backView.setOnClickListener(null);
        backView = null;
        playView.setOnClickListener(null);
        // The play view had two listeners attached, so both are removed before the reference is
        // dropped.
        playView.setOnLongClickListener(null);
        playView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
