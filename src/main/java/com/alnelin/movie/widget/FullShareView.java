/*
 * Overlay with four platform share buttons that reports whether a share of the current video
 * succeeded. show keeps the given MsgInfo, puts its title into the heading and makes the overlay
 * visible above its siblings. Each button's PlatformClick calls share, which finds the hosting
 * Activity and starts a text-only ShareAction. ShareResultListener maps a result to onShareSuccess
 * and an error or cancel to onShareCancel on the ShareListener. dismiss only hides the view.
 */
package com.alnelin.movie.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alnelin.R;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.util.ShareHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Full-screen share prompt laid over the player: playback continues once the video has been
 * shared. show(msg) names the video and makes the prompt visible; each platform button shares the
 * video's title and tells the ShareListener whether it went through.
 */
public class FullShareView extends FrameLayout {

    private TextView mTitle;
    /**
     * May be null, in which case share results are dropped.
     */
    private ShareHelper.ShareListener shareListener;
    /**
     * The item from the last show call; null gives an empty title in both the heading and the
     * shared text.
     */
    private MovieResult.MsgInfo msgInfo;

    public FullShareView(Context context) {
        this(context, null);
    }

    public FullShareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_full_share, this, true);
        mTitle = (TextView) findViewById(R.id.tv_full_share_title);
        // Each button carries its own platform, so one listener class serves all four.
        findViewById(R.id.iv_wechat).setOnClickListener(new PlatformClick(SHARE_MEDIA.WEIXIN));
        findViewById(R.id.iv_wxcircle).setOnClickListener(new PlatformClick(SHARE_MEDIA.WEIXIN_CIRCLE));
        findViewById(R.id.iv_qq).setOnClickListener(new PlatformClick(SHARE_MEDIA.QQ));
        findViewById(R.id.iv_qzone).setOnClickListener(new PlatformClick(SHARE_MEDIA.QZONE));
        // Touches on the prompt must not reach the player below.
        setClickable(true);
        // Hidden until show is called.
        setVisibility(GONE);
    }

    public void setVideoShareCallBack(ShareHelper.ShareListener listener) {
        this.shareListener = listener;
    }

    public void show(MovieResult.MsgInfo msg) {
        this.msgInfo = msg;
        String title = msg == null ? "" : msg.getTitle();
        mTitle.setText(getContext().getString(R.string.full_share_title, title));
        setVisibility(VISIBLE);
        // Raises the overlay above its siblings in the same parent so it covers the player.
        bringToFront();
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    final void share(SHARE_MEDIA platform) {
        Activity activity = findActivity(getContext());
        // Without an Activity nothing is shared and the ShareListener hears nothing.
        if (activity == null) {
            return;
        }
        String title = msgInfo == null ? "" : msgInfo.getTitle();
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(getContext().getString(R.string.full_share_text, title))
                .setCallback(new ShareResultListener())
                .share();
    }

    /**
     * Walks down the ContextWrapper chain, since a view's context can wrap the Activity; ends with
     * null on reaching a context that is neither an Activity nor a wrapper.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private class PlatformClick implements OnClickListener {
        final SHARE_MEDIA platform;

        PlatformClick(SHARE_MEDIA platform) {
            this.platform = platform;
        }

        @Override
        public void onClick(View v) {
            share(platform);
        }
    }

    private class ShareResultListener implements UMShareListener {
        /**
         * The start of a share is not reported; only its outcome reaches the ShareListener.
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (shareListener != null) {
                shareListener.onShareSuccess();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Errors are reported the same way as cancels, so the listener cannot tell them apart.
            if (shareListener != null) {
                shareListener.onShareCancel();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (shareListener != null) {
                shareListener.onShareCancel();
            }
        }
    }
}
