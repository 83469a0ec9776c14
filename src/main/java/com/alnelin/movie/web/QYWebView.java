package com.alnelin.movie.web;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alnelin.movie.util.AppLogger;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view. It sets up the page settings, routes links through QYWebViewClient, hands
 * downloads to ExternalDownloadListener, and reports page, progress, title, scroll and full-screen
 * (custom view) events to one listener. With a SwipeRefreshLayout, a pull only refreshes while the
 * page is at its top, and the spinner stops when the page has loaded. In landscape
 * (setFullScreen) the window is kept immersive: the content view is checked once, and checked
 * every 500 ms while the page shows a full-screen view.
 */
public class QYWebView extends WebView {

    static AppLogger log = new AppLogger(QYWebView.class);

    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /** Set while the window is in landscape; the activities clear it in portrait. */
    public boolean fullScreen;
    /** The window's content, checked by the handler. */
    View contentView;
    /** Stops the single check (message 0) between onStop and onStart. */
    boolean checkStopped;
    final Handler handler = new ViewGroupCheckHandler(this, Looper.getMainLooper());

    private WebViewListener customListener;
    private SwipeRefreshLayout swipeRefreshLayout;

    public QYWebView(Context context) {
        super(context);
        init();
    }

    public QYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QYWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setMediaPlaybackRequiresUserGesture(false);

        QYWebViewClient client = new QYWebViewClient();
        client.setPageListener(new PageEvents());
        setWebViewClient(client);
        setWebChromeClient(new ChromeEvents());
        setDownloadListener(new ExternalDownloadListener());
    }

    /**
     * Takes a WebViewListener or an OnQYWebViewCustomListener (a WebViewListener that names the
     * title callback onPageStateChanged).
     */
    public void setOnQYWebViewCustomListener(WebViewListener listener) {
        this.customListener = listener;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout layout) {
        this.swipeRefreshLayout = layout;
        if (layout != null) {
            layout.setOnChildScrollUpCallback(new ScrollUpCallback());
        }
    }

    /**
     * Called from onConfigurationChanged. In landscape the window goes immersive and its content
     * is checked once the new layout has settled.
     */
    public void setFullScreen(Activity activity, int orientation) {
        fullScreen = orientation == Configuration.ORIENTATION_LANDSCAPE;
        contentView = activity.getWindow().getDecorView();
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 300);
    }

    /**
     * Puts the group's system UI in line with fullScreen: immersive (no status or navigation bar)
     * in full screen, the immersive flags cleared otherwise. Other flags are kept.
     */
    void checkViewGroup(ViewGroup group) {
        int current = group.getSystemUiVisibility();
        int wanted = fullScreen ? (current | IMMERSIVE_FLAGS) : (current & ~IMMERSIVE_FLAGS);
        if (wanted != current) {
            log.debug("checkViewGroup fullScreen=" + fullScreen);
            group.setSystemUiVisibility(wanted);
        }
    }

    public void onStart() {
        checkStopped = false;
    }

    public void onStop() {
        checkStopped = true;
        handler.removeMessages(0);
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        customListener = null;
        super.destroy();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (customListener != null) {
            customListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    private class ScrollUpCallback implements SwipeRefreshLayout.OnChildScrollUpCallback {
        @Override
        public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
            return getWebScrollY() > 0;
        }
    }

    /**
     * Page start and finish from QYWebViewClient.
     */
    private class PageEvents implements WebViewListener {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (customListener != null) {
                customListener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (customListener != null) {
                customListener.onPageFinished(view, url);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title, boolean fullscreen, String url) {
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        }

        @Override
        public void onHideCustomView() {
        }
    }

    private class ChromeEvents extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (customListener != null) {
                customListener.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (customListener != null) {
                customListener.onReceivedTitle(view, title, fullScreen, view.getUrl());
            }
        }

        /**
         * While the page shows a full-screen view (a video), the window content is checked every
         * 500 ms, so it stays immersive in landscape.
         */
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            if (getContext() instanceof Activity) {
                contentView = ((Activity) getContext()).getWindow().getDecorView();
            }
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
            if (customListener != null) {
                customListener.onShowCustomView(view, callback);
            }
        }

        @Override
        public void onHideCustomView() {
            handler.removeMessages(1);
            if (customListener != null) {
                customListener.onHideCustomView();
            }
        }
    }

    /**
     * Page, progress, title, scroll and full-screen view events.
     */
    public interface WebViewListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onProgressChanged(WebView view, int newProgress);

        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onReceivedTitle(WebView view, String title, boolean fullscreen, String url);

        void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback);

        void onHideCustomView();
    }

    /**
     * The same events with the title callback named onPageStateChanged (title as pageUrl,
     * fullscreen as state, url as message).
     */
    public interface OnQYWebViewCustomListener extends WebViewListener {
        void onPageStateChanged(WebView view, String pageUrl, boolean state, String message);

        @Override
        default void onReceivedTitle(WebView view, String title, boolean fullscreen, String url) {
            onPageStateChanged(view, title, fullscreen, url);
        }
    }
}
