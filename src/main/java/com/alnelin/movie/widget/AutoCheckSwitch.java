package com.alnelin.movie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

/**
 * A switch whose taps can be held back: while auto-check is off, a tap (or a drag of the thumb)
 * does not flip it, the tap only reaches the click listener, which decides (the settings screen
 * asks first and then checks it with setChecked). While auto-check is on, a tap flips it and the
 * click listener is not called. setChecked always works.
 */
public class AutoCheckSwitch extends Switch {

    private boolean autoCheck = true;

    public AutoCheckSwitch(Context context) {
        super(context);
    }

    public AutoCheckSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCheck(boolean autoCheck) {
        this.autoCheck = autoCheck;
    }

    @Override
    public boolean performClick() {
        if (!autoCheck) {
            return callOnClick();
        }
        toggle();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (autoCheck) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }
}
