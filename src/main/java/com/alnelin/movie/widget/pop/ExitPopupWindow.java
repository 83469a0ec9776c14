/*
 * Inflates its layout only when initView is called and keeps the message and two button views in
 * fields for the setters; show centres the window on the parent's window.
 */
package com.alnelin.movie.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alnelin.R;

/**
 * Two-button message window (the player's error exit prompt). initView must run before the
 * setters. Each button closes the window, then runs its listener.
 */
public class ExitPopupWindow extends BasePopupWindow {

    private TextView mMessage;
    private TextView mConfirm;
    private TextView mCancel;

    public ExitPopupWindow(Context context) {
        super(context);
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_exit_layout, null);
        mMessage = (TextView) view.findViewById(R.id.tv_exit_message);
        mConfirm = (TextView) view.findViewById(R.id.tv_exit_confirm);
        mCancel = (TextView) view.findViewById(R.id.tv_exit_cancel);
        // setContentView also installs the base class's background-tap handling and lets showing
        // fade this view in.
        setContentView(view);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }

    public void setConfirmButton(View.OnClickListener listener, String text) {
        mConfirm.setText(text);
        // Calling a setter again replaces the earlier wrapper, so only the latest listener runs.
        mConfirm.setOnClickListener(new ButtonClick(listener));
    }

    public void setCancelButton(View.OnClickListener listener, String text) {
        mCancel.setText(text);
        mCancel.setOnClickListener(new ButtonClick(listener));
    }

    public void show(View parent) {
        // The base sets width and height to match parent, so with zero offsets the window covers
        // the whole screen.
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private class ButtonClick implements View.OnClickListener {
        final View.OnClickListener listener;

        ButtonClick(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // Dismissing first means a listener that opens another window or finishes the activity
            // does so with this window already gone; a null listener leaves only the dismissal.
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }
}
