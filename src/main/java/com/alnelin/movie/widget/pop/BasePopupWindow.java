package com.alnelin.movie.widget.pop;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-screen popup whose content fades in when shown. A tap on the content's background (the
 * root view, outside the inner views that take their own clicks) closes it while it is outside
 * touchable; the back key closes it while it is cancelable. The ContentCallback hears when the
 * content starts to show.
 */
public class BasePopupWindow extends PopupWindow {

    private final Context context;
    View contentView;
    private ContentCallback contentCallback;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background is needed for the popup to see the back key and outside touches.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contentView = view;
        if (view != null) {
            view.setOnClickListener(new BackgroundClickListener());
        }
    }

    /**
     * A popup that is not cancelable does not take focus, so the back key goes to the activity
     * instead of closing it.
     */
    public void setCancelable(boolean cancelable) {
        setFocusable(cancelable);
    }

    public void setContentCallback(ContentCallback callback) {
        this.contentCallback = callback;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        fadeIn();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        fadeIn();
    }

    private void fadeIn() {
        if (contentView == null) {
            return;
        }
        FadeAnimatorListener listener = new FadeAnimatorListener();
        listener.popupWindow = this;
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "alpha", 0f, 1f);
        animator.setDuration(200);
        animator.addListener(listener);
        animator.start();
    }

    void onFadeStart() {
        if (contentCallback != null) {
            contentCallback.onContentShow(contentView);
        }
    }

    private class BackgroundClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isOutsideTouchable()) {
                dismiss();
            }
        }
    }

    public interface ContentCallback {
        void onContentShow(View contentView);
    }
}
