/*
 * The Builder collects the context, colours, message and whether the back key closes the popup;
 * build passes it to the private constructor, which inflates, colours and fills the view.
 * Background taps never close it, because outside touch is switched off.
 */
package com.alnelin.movie.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alnelin.R;

/**
 * Loading indicator over the whole window: a spinner and a message in a dark box, on a full-screen
 * background of the builder's colour. Built with LoadingPopup.Builder.
 */
public class LoadingPopup extends BasePopupWindow {

    /**
     * Set once at construction; every setMessage writes to it.
     */
    private final TextView mMessage;
    private String message;

    private LoadingPopup(Builder builder) {
        super(builder.context);
        View view = LayoutInflater.from(builder.context).inflate(R.layout.pop_loading, null);
        view.setBackgroundColor(builder.backgroundColor);
        mMessage = (TextView) view.findViewById(R.id.tv_loading_message);
        mMessage.setTextColor(builder.textColor);
        setContentView(view);
        // The default is true, so unless setCancelable(false) is called, the back key closes the
        // spinner.
        setCancelable(builder.cancelable);
        // With this false, the base class's background click listener does nothing.
        setOutsideTouchable(false);
        setMessage(builder.message);
    }

    /**
     * Never null: an unset message reads as "".
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        // Null is stored as an empty message, and an empty message hides the text view, leaving
        // only the spinner in the box.
        this.message = message == null ? "" : message;
        mMessage.setText(this.message);
        mMessage.setVisibility(this.message.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public static class Builder {
        private final Context context;
        private boolean cancelable = true;
        /**
         * Transparent by default, so the screen stays visible around the box unless a dim colour
         * is set.
         */
        private int backgroundColor = Color.TRANSPARENT;
        private int textColor = Color.WHITE;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingPopup build() {
            return new LoadingPopup(this);
        }
    }
}
