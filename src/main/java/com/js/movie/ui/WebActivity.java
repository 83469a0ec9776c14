/*
 * Hosts a web page in an X5-based QYWebView. It loads the URL from the launching intent, or the
 * home URL, exposes a JavaScript bridge to the page, and adapts its title bar, pull-to-refresh and
 * exit behaviour to the IS_HAOWAN and IS_FULL extras. A WebActivityListener on the view drives a
 * progress bar, mirrors the page title and shows video full-screen views in a landscape dialog.
 * updateProgress and showProgress share the bar and the delayed message code 100 on
 * progressHandler. Lifecycle callbacks are forwarded to the web view so that it pauses, stops and
 * is destroyed with the activity.
 */
package com.js.movie.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.js.movie.R;
import com.js.movie.ServerUrls;
import com.js.movie.ui.fragment.WebFragment;
import com.js.movie.util.DeviceUtil;
import com.js.movie.util.DrawableUtils;
import com.js.movie.util.Logger;
import com.js.movie.util.StringUtil;
import com.js.movie.web.QYWebView;
import com.js.movie.web.WebJsBridge;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebActivity extends BaseActivity {
    private static Logger logger = new Logger(WebFragment.class);

    @BindView(R.id.qy_web)
    QYWebView mQyWebView;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_web_title)
    TextView mTvTitle;
    @BindView(R.id.fg_home_web_search)
    RelativeLayout mTitleLayout;
    @BindView(R.id.main_top_bar)
    RelativeLayout main_top_bar;
    @BindView(R.id.fg_home_web_search1)
    RelativeLayout fg_home_web_search1;
    @BindView(R.id.iv_back1)
    ImageView iv_back1;
    @BindView(R.id.tv_web_title1)
    TextView tv_web_title1;

    /**
     * Starts as the home URL, is replaced by the intent's url extra, and is later updated to each
     * URL reported along with a page title.
     */
    String url = ServerUrls.homeUrl;

    private WebActivityListener webListener;
    /**
     * updateProgress posts message 100 to this handler, and showProgress removes any that are
     * still pending.
     */
    Handler progressHandler = new WebHandler(this);

    /**
     * Set from IS_FULL. When true, the back key asks before leaving and pull-to-refresh is not
     * wired.
     */
    boolean isFullScreen;
    /**
     * Set from IS_HAOWAN. When true, the close buttons ask before leaving and the alternate title
     * bar is shown.
     */
    boolean isHaowan;

    /**
     * Stores the new intent so that later getIntent calls see it. The page is not reloaded here,
     * because the extras are read only when initWebView runs from initView.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Launches this screen with the url and IS_FULL extras. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context, such as the application context, start it.
     */
    public static void start(Context context, String url, boolean isFull) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("IS_FULL", isFull);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The bridge is added under the name java_qy before initWebView loads the URL, so the
        // first page can already reach it.
        WebJsBridge jsBridge = new WebJsBridge(activity, mQyWebView);
        mQyWebView.addJavascriptInterface(jsBridge, "java_qy");
        initWebView();
        // isHaowan and isFullScreen are set inside initWebView, so this check must come after that
        // call. In either mode the refresh gesture stays unhooked.
        if (!isHaowan && !isFullScreen) {
            mQyWebView.setSwipeRefreshLayout(mSwipeRefreshLayout);
            mSwipeRefreshLayout.setColorSchemeColors(DrawableUtils.getColor(context, R.color.colorAccent));
            mSwipeRefreshLayout.setOnRefreshListener(new WebRefreshListener(this));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    private void initWebView() {
        // The listener is created once and reused if initWebView runs again.
        if (webListener == null) {
            webListener = new WebActivityListener();
        }

        mQyWebView.setOnQYWebViewCustomListener(webListener);
        if (getIntent().hasExtra("url"))
            url = getIntent().getStringExtra("url");
        // The presence of IS_HAOWAN alone swaps in the alternate title bar and disables refresh,
        // even when its value is false; only isHaowan follows the value.
        if (getIntent().hasExtra("IS_HAOWAN")) {
            isHaowan = getIntent().getBooleanExtra("IS_HAOWAN", false);
            mSwipeRefreshLayout.setEnabled(false);
            fg_home_web_search1.setVisibility(View.VISIBLE);
            mTitleLayout.setVisibility(View.GONE);
        }
        // Applies only when IS_FULL is present and true. The main title bar is hidden and refresh
        // is disabled.
        if(getIntent().hasExtra("IS_FULL")&&getIntent().getBooleanExtra("IS_FULL", false)){
            isFullScreen = getIntent().getBooleanExtra("IS_FULL", false);
            mTitleLayout.setVisibility(View.GONE);
            mSwipeRefreshLayout.setEnabled(false);
        }

        mQyWebView.loadUrl(url);
    }


    /**
     * Steps back through the page history when there is any, otherwise closes the screen.
     */
    @OnClick({R.id.iv_back,R.id.iv_back1})
    public void back(View view) {
        if (canGoBack()) {
            goBack();
        } else {
            finish();
        }
    }

    /**
     * Close buttons: in IS_HAOWAN mode the user must confirm through showExitDialog, otherwise the
     * activity finishes at once.
     */
    @OnClick({R.id.iv_close,R.id.iv_close1})
    public void finish(View view) {
        if(isHaowan){
            showExitDialog();
        }else{
            finish();
        }

    }

    /**
     * In full-screen mode the back key always asks for confirmation instead of navigating history;
     * otherwise it behaves like back().
     */
    @Override
    public void onBackPressed() {
        if (isFullScreen) {
            showExitDialog();
        } else {
            if (canGoBack()) {
                goBack();
            } else {
                finish();
            }
        }
    }

    /**
     * Builds a non-cancelable confirmation dialog from main_exit_dialog_layout, reusing its three
     * text views as an exit button, a stay button and the question text, so only those buttons can
     * close it.
     */
    private void showExitDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setCancelable(false).create();
        View view = LayoutInflater.from(this).inflate(R.layout.main_exit_dialog_layout, null);

        TextView wifiText = (TextView) view.findViewById(R.id.wifi_text);
        TextView setText = (TextView) view.findViewById(R.id.set_text);
        TextView toastText = (TextView) view.findViewById(R.id.net_toast_text);

        wifiText.setText("退出");
        setText.setText("再看看");
        toastText.setText("是否退出栏目");

        wifiText.setOnClickListener(new WebCloseClickListener(this));

        // The stay button's listener receives the dialog as well as the activity.
        setText.setOnClickListener(new WebDialogDismissClickListener(this, dialog));
        dialog.show();
        // The content view is set after show() because an AlertDialog installs its own layout when
        // it is first shown, which would replace a view set earlier.
        dialog.getWindow().setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With a transparent window background, only the layout's own background is visible. The
        // window is centred, 300dp wide and as tall as its content.
        dialogWindow.setBackgroundDrawableResource(R.drawable.transparent);
        lp.gravity = Gravity.CENTER;

        lp.width = DeviceUtil.dpToPx(getBaseContext(), 300.0F); // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialog.getWindow().setAttributes(lp);

    }

    // Advances the progress bar step by step until the page reports its own progress
    final void updateProgress() {
        // Each call raises the bar by one and schedules message 100 on progressHandler: 10 ms
        // later while the value is 80 or less, 50 ms later from 81 to 97, and not at all once it
        // reaches 98. Starting from 0, that is 81 fast steps (about 0.8 s) followed by 17 slow
        // ones (about 0.85 s).
        int progress = mProgressBar.getProgress();
        if (progress < 98) {
            if (progress > 80) {
                mProgressBar.setProgress(progress + 1);
                progressHandler.sendEmptyMessageDelayed(100, 50);
            } else {
                mProgressBar.setProgress(progress + 1);
                progressHandler.sendEmptyMessageDelayed(100, 10);
            }
        }
    }

    /**
     * Only real progress above 98 counts. 100 hides the bar, while 99 cancels the pending
     * simulated steps and shows 99. Values up to 98 are ignored so the simulated count is never
     * pulled back.
     */
    public void showProgress(int progress) {
        if (mProgressBar != null && progress > 98) {
            if (progress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                progressHandler.removeMessages(100);
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(progress);
            }
        }
    }

    /**
     * Page callbacks registered on mQyWebView. They read and write the outer activity's views and
     * its url field.
     */
    public class WebActivityListener implements QYWebView.PageListener {
        /**
         * Holds a video's full-screen view between onShowCustomView and onHideCustomView.
         */
        private Dialog fullScreenDialog;

        @Override
        public void onPageStarted(WebView webview, String url, Bitmap favicon) {
            // Each new page restarts the bar at 0 and begins the simulated climb.
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(0);
            updateProgress();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            showProgress(progress);
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {

        }

        @Override
        public void onReceivedTitle(WebView webview, String title, boolean isReload, String url) {
            // Both title views are updated because either title bar may be the visible one, and
            // url follows the page currently shown.
            mTvTitle.setText(title);
            tv_web_title1.setText(title);
            WebActivity.this.url = url;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            logger.debug("onShowCustomView");

            // For video full screen, the screen is forced to landscape and the page's view is
            // shown in a black, title-less full-screen dialog. The dismiss listener receives the
            // callback that was passed in.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            fullScreenDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            view.setBackgroundColor(DrawableUtils.getColor(context, android.R.color.black));

            fullScreenDialog.setContentView(view);
            fullScreenDialog.setOnDismissListener(new WebCustomViewDismissListener(this,customViewCallback));
            fullScreenDialog.show();
        }

        @Override
        public void onHideCustomView() {
            logger.debug("onHideCustomView");
            // Restores portrait, and closes the full-screen dialog only if it is still showing.
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
                fullScreenDialog.dismiss();
            }
        }
    }


    public boolean canGoBack() {
        return mQyWebView.canGoBack();
    }

    public void goBack() {
        mQyWebView.goBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 12031 that carry data are handled. A non-empty
        // callback_js extra is passed straight to loadUrl on the web view.
        if (requestCode == 12031 && data != null) {
            String callback = data.getStringExtra("callback_js");
            if (!StringUtil.isEmpty(callback)) {
                mQyWebView.loadUrl(callback);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        logger.debug("onConfigurationChanged");
        // Landscape hands the orientation to the web view's setFullScreen; any other orientation
        // only clears its fullScreen flag.
        if (newConfig != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mQyWebView.setFullScreen(this, newConfig.orientation);
            } else {
                mQyWebView.fullScreen = false;
            }
        }
    }

    /*
     ** X5WebView 在onResume()/onPause()时,需要完成WebView状态的保存和恢复
     */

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
        // Stopping also cancels any page still loading while the screen is hidden.
        mQyWebView.stop();
        mQyWebView.stopLoading();
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy, and only if the field is still set.
        if (mQyWebView != null) {
            mQyWebView.destroy();
        }
        super.onDestroy();
    }


}
