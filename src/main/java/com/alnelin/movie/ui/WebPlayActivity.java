/*
 * Playback detail screen that loads a fixed play URL into the web view and, after every finished
 * page, calls the page's openVideoDesPage script with the video id and episode index read from the
 * intent. initView starts the loading animation, sets the web view's video parameters, tags the
 * view with the id and index, and adds the JavaScript bridge before loading. The inner
 * WebPlayChromeListener handles page finish and full-screen video views, and lifecycle callbacks
 * are forwarded to the web view.
 */
package com.alnelin.movie.ui;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnelin.ErrorReporter;
import com.alnelin.R;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.ui.fragment.WebFragment;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.ColorUtils;
import com.alnelin.movie.web.QYWebView;
import com.alnelin.movie.web.WebJsBridge;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 播放详情 页面
 */

public class WebPlayActivity extends BaseActivity {

    private static AppLogger logger = new AppLogger(WebFragment.class);

    @BindView(R.id.qy_web)
    QYWebView mQyWebView;

    @BindView(R.id.iv_loading)
    ImageView mLoadingView;

    @BindView(R.id.ll_loading)
    View ll_loading;

    private WebPlayChromeListener customViewListener;

    private String url = ServerUrls.playUrl;

    /**
     * Parsed from string extras; each stays 0 when its extra is absent.
     */
    private int videoId;
    private int videoIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_web;
    }

    @Override
    protected void initView() {
        // The loading image animates only when its background is an AnimationDrawable; otherwise
        // it stays still.
        Drawable drawable = mLoadingView.getBackground();
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            animationDrawable.start();
        }


        if (customViewListener == null) {
            customViewListener = new WebPlayChromeListener();
        }

        mQyWebView.setOnQYWebViewCustomListener(customViewListener);

        // A malformed id or index throws NumberFormatException here; it is reported, and the rest
        // of the block is skipped, leaving video params, tags and bridge unset, yet the page still
        // loads below.
        try {

            if (getIntent().hasExtra("id")) {
                videoId = Integer.parseInt(getIntent().getStringExtra("id"));
            }

            if (getIntent().hasExtra("index")) {
                videoIndex = Integer.parseInt(getIntent().getStringExtra("index"));
            }

            Bundle localBundle = new Bundle();
            localBundle.putBoolean("supportLiteWnd", false);
            localBundle.putInt("DefaultVideoScreen", 2);
            mQyWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", localBundle);

            // Tags hold strings, e.g. id 42 is stored as "42".
            mQyWebView.setTag(R.id.web_des_id, "" + videoId);
            mQyWebView.setTag(R.id.web_des_index, "" + videoIndex);

            WebJsBridge webJsBridge = new WebJsBridge(activity, mQyWebView);
            mQyWebView.addJavascriptInterface(webJsBridge, "java_qy");
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

        mQyWebView.loadUrl(url);
    }


    /**
     * Back always closes the screen without walking web history.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick(R.id.iv_close)
    public void finish(View view) {
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        logger.debug("onConfigurationChanged");
        if (newConfig != null) {

            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Turning landscape hides the loading overlay before switching the web view to
                // full screen.
                ll_loading.setVisibility(View.GONE);
                mQyWebView.setFullScreen(this, newConfig.orientation);
            } else {
                mQyWebView.fullScreen = false;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        mQyWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mQyWebView.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        mQyWebView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mQyWebView.onStop();
        mQyWebView.stopLoading();
    }


    @Override
    public void onDestroy() {
        // Destroyed before super.onDestroy(); the null check covers a view that was never bound.
        if (mQyWebView != null) {
            mQyWebView.destroy();
        }
        super.onDestroy();
    }

    public class WebPlayChromeListener implements QYWebView.WebViewListener {


        private Dialog customViewDialog;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every finished page; e.g. id 42 and index 3 load
            // javascript:openVideoDesPage('42','3'), passing both as quoted strings.
            mQyWebView.loadUrl("javascript:openVideoDesPage('" + videoId + "','" + videoIndex + "')");

        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title, boolean fullscreen, String url) {

            // Tracks the latest URL reported together with a title.
            WebPlayActivity.this.url = url;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            logger.debug("onShowCustomView");

            // Landscape is forced before the dialog shows; onHideCustomView restores portrait.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            customViewDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            view.setBackgroundColor(ColorUtils.getColor(appContext, android.R.color.black));
            customViewDialog.setContentView(view);

            customViewDialog.setOnDismissListener(new WebPlayCustomViewDismissListener(this, callback));

            customViewDialog.show();
        }

        @Override
        public void onHideCustomView() {
            logger.debug("onHideCustomView");

            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            // These checks let a hide arrive with no dialog showing without failing.
            if (customViewDialog != null && customViewDialog.isShowing()) {
                customViewDialog.dismiss();
            }
        }
    }
}
