/*
 * Plays a video through a web page. It loads the play URL in a QYWebView and passes the video id
 * and index from the intent to the page, both as view tags and, after each finished page, through
 * a JavaScript call to openVideoDesPage. A loading image animates while the page loads, and its
 * overlay is hidden when the device turns to landscape. WebPlayListener shows full-screen video
 * views in a landscape dialog, and the lifecycle callbacks are forwarded to the web view.
 */
package com.js.movie.ui;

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

import com.js.movie.R;
import com.js.movie.ServerUrls;
import com.js.movie.ui.fragment.WebFragment;
import com.js.movie.util.DrawableUtils;
import com.js.movie.util.Logger;
import com.js.movie.web.QYWebView;
import com.js.movie.web.WebJsBridge;
import com.alnelin.ErrorReporter;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebPlayActivity extends BaseActivity {

    private static Logger logger = new Logger(WebFragment.class);

    @BindView(R.id.qy_web)
    QYWebView mQyWebView;


    private WebPlayListener webListener;

    @BindView(R.id.iv_loading)
    ImageView mLoadingView;

    @BindView(R.id.ll_loading)
    View ll_loading;

    /**
     * Parsed from string extras; they stay 0 when an extra is absent or parsing fails.
     */
    private int videoId;
    private int videoIndex;
    /**
     * Always the first page loaded; later overwritten by the URLs reported with page titles.
     */
    private String url = ServerUrls.playUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_web;
    }

    @Override
    protected void initView() {
        // The animation starts only when the image's background is an AnimationDrawable.
        Drawable drawable = mLoadingView.getBackground();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }

        if (webListener == null) {
            webListener = new WebPlayListener();
        }
        mQyWebView.setOnQYWebViewCustomListener(webListener);
        try {
            // The extras are strings, so a missing value or non-numeric text makes parseInt throw.
            // The catch reports the error and skips every later step in this block, including the
            // bridge, but the page still loads.
            if(getIntent().hasExtra("id")){
                videoId = Integer.parseInt(getIntent().getStringExtra("id"));
            }

            if(getIntent().hasExtra("index")){
                videoIndex = Integer.parseInt(getIntent().getStringExtra("index"));
            }

            // These video settings are handed to the X5 extension through invokeMiscMethod before
            // the page loads.
            Bundle bundle = new Bundle();
            bundle.putBoolean("supportLiteWnd", false);
            bundle.putInt("DefaultVideoScreen", 2);
            mQyWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", bundle);
            // The id and index are stored on the web view as string tags under web_des_id and
            // web_des_index.
            mQyWebView.setTag(R.id.web_des_id, ""+videoId);
            mQyWebView.setTag(R.id.web_des_index, ""+videoIndex);
            WebJsBridge jsBridge = new WebJsBridge(activity, mQyWebView);
            mQyWebView.addJavascriptInterface(jsBridge, "java_qy");
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        mQyWebView.loadUrl(url);
    }

    /**
     * The close button and the back key both end the screen directly, without going back through
     * the page history.
     */
    @OnClick(R.id.iv_close)
    public void finish(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public class WebPlayListener implements QYWebView.PageListener {
        private Dialog fullScreenDialog;

        @Override
        public void onPageStarted(WebView webview, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView webView, String url) {
              // Runs after every finished page; for example, id 42 and index 3 produce
              // javascript:openVideoDesPage('42','3').
              mQyWebView.loadUrl("javascript:openVideoDesPage('"+videoId+"','"+videoIndex+"')");
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {

        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {

        }

        @Override
        public void onReceivedTitle(WebView webview, String title, boolean isReload, String url) {
            // Keeps url pointing at the page that reported the title.
            WebPlayActivity.this.url = url;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            logger.debug("onShowCustomView");

            // For video full screen, the screen is forced to landscape and the page's view is
            // shown in a black, title-less full-screen dialog that receives the callback through
            // its dismiss listener.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            fullScreenDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            view.setBackgroundColor(DrawableUtils.getColor(context, android.R.color.black));

            fullScreenDialog.setContentView(view);
            fullScreenDialog.setOnDismissListener(new WebPlayCustomViewDismissListener(this,customViewCallback));
            fullScreenDialog.show();
        }

        @Override
        public void onHideCustomView() {
            logger.debug("onHideCustomView");
            // Returns to portrait, and closes the full-screen dialog only if it is still showing.
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
                fullScreenDialog.dismiss();
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        logger.debug("onConfigurationChanged");
        if (newConfig != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Turning to landscape also hides the loading overlay before the web view goes
                // full screen; portrait only clears the view's fullScreen flag.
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
        //X5WebView 在onResume()/onPause()时,需要完成WebView状态的保存和恢复
        mQyWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //X5WebView 在onResume()/onPause()时,需要完成WebView状态的保存和恢复
        mQyWebView.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        mQyWebView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Loading is cancelled while the screen is hidden.
        mQyWebView.stop();
        mQyWebView.stopLoading();
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy, guarded against a cleared field.
        if (mQyWebView != null) {
            mQyWebView.destroy();
        }
        super.onDestroy();
    }

}
