/*
 * Web page screen that loads a URL into the custom web view, runs its own progress animation, and
 * offers back and close buttons plus an exit confirmation. Intent extras read in initWebView pick
 * the URL and set the isHaowan and isFullScreen modes, which initView then checks to decide
 * whether pull-to-refresh is wired up. The inner WebChromeListener receives page events: page
 * start begins incrementProgress, real progress above 98 goes through updateProgressBar, titles
 * fill both title bars, and full-screen video views open in a landscape dialog. Lifecycle
 * callbacks are forwarded to the web view.
 */
package com.alnelin.movie.ui;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnelin.R;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.ui.fragment.WebFragment;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.ColorUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.web.QYWebView;
import com.alnelin.movie.web.WebJsBridge;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 网络搜索 页面
 */

public class WebActivity extends BaseActivity {


    private static AppLogger logger = new AppLogger(WebFragment.class);

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.qy_web)
    QYWebView mQyWebView;

    @BindView(R.id.tv_web_title)
    TextView mTvTitle;

    @BindView(R.id.fg_home_web_search)
    RelativeLayout mTitleLayout;

    @BindView(R.id.main_top_bar)
    RelativeLayout main_top_bar;


    //标题栏
    @BindView(R.id.fg_home_web_search1)
    RelativeLayout fg_home_web_search1;
    @BindView(R.id.iv_back1)
    ImageView iv_back1;
    @BindView(R.id.tv_web_title1)
    TextView tv_web_title1;

    private WebChromeListener customViewListener;

    /**
     * Starting URL; replaced by the "url" extra in initWebView and later by each URL reported
     * along with a page title.
     */
    String url = ServerUrls.haoWanUrl;


    /**
     * Carries message code 100 for the stepped progress animation; updateProgressBar cancels that
     * same code.
     */
    Handler progressHandler = new WebHandler(this);

    /**
     * Makes both close buttons ask for confirmation before leaving.
     */
    boolean isHaowan;
    /**
     * Makes the back key show the exit dialog instead of moving through web history.
     */
    boolean isFullScreen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls return the new intent; nothing here reloads the page with it.
        setIntent(intent);
    }

    /**
     * NEW_TASK lets callers pass a non-Activity context; this helper sets url and IS_FULL but not
     * IS_HAOWAN.
     */
    public static void start(Context context, String url, boolean isFull) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra("url", url);
        starter.putExtra("IS_FULL", isFull);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {

        // The bridge is registered before initWebView loads the URL, so the first page can already
        // reach it as java_qy.
        WebJsBridge webJsBridge = new WebJsBridge(activity, mQyWebView);
        mQyWebView.addJavascriptInterface(webJsBridge, "java_qy");

        initWebView();

        // Relies on initWebView, just above, having set both flags; only the plain mode gets
        // pull-to-refresh.
        if (!isHaowan && !isFullScreen) {
            mQyWebView.setSwipeRefreshLayout(mSwipeRefreshLayout);
            mSwipeRefreshLayout.setColorSchemeColors(ColorUtils.getColor(appContext, R.color.colorAccent));
            mSwipeRefreshLayout.setOnRefreshListener(new WebRefreshListener(this));
        }

    }


    private void initWebView() {

        if (customViewListener == null) {
            customViewListener = new WebChromeListener();
        }

        mQyWebView.setOnQYWebViewCustomListener(customViewListener);

        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        }

        // The extra's presence alone, even with value false, disables refresh and swaps to the
        // second title bar; only isHaowan itself takes the value.
        if (getIntent().hasExtra("IS_HAOWAN")) {
            isHaowan = getIntent().getBooleanExtra("IS_HAOWAN", false);
            mSwipeRefreshLayout.setEnabled(false);
            fg_home_web_search1.setVisibility(View.VISIBLE);
            mTitleLayout.setVisibility(View.GONE);
        }

        // Unlike IS_HAOWAN, this mode needs the extra to be true; it hides the main title bar and
        // disables refresh.
        if (getIntent().hasExtra("IS_FULL") && getIntent().getBooleanExtra("IS_FULL", false)) {
            isFullScreen = getIntent().getBooleanExtra("IS_FULL", false);
            mTitleLayout.setVisibility(View.GONE);
            mSwipeRefreshLayout.setEnabled(false);
        }

        mQyWebView.loadUrl(url);
    }

    /**
     * Steps back through the web view's history and closes the screen only when no history is
     * left.
     */
    @OnClick({R.id.iv_back, R.id.iv_back1})
    public void back(View v) {

        if (canGoBack()) {
            goBack();
        } else {
            finish();
        }
    }

    /**
     * Close skips web history entirely; with isHaowan set it asks first.
     */
    @OnClick({R.id.iv_close, R.id.iv_close1})
    public void finish(View view) {
        if (isHaowan) {
            showExitDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        // In full-screen mode the back key always asks before leaving and never walks the history.
        if (isFullScreen){
            showExitDialog();
        }else {
            if (canGoBack()) {
                goBack();
            } else {
                finish();
            }
        }

    }

    /**
     * Builds a non-cancelable dialog from main_exit_dialog_layout, so only its two text buttons
     * close it: the first gets a listener built from this activity, the second one built from the
     * activity and the dialog.
     */
    private void showExitDialog() {

        AlertDialog dialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setCancelable(false)
                .create();

        View view = LayoutInflater.from(this).inflate(R.layout.main_exit_dialog_layout, null);


        TextView wifi_text = view.findViewById(R.id.wifi_text);
        TextView set_text = view.findViewById(R.id.set_text);
        TextView net_toast_text = view.findViewById(R.id.net_toast_text);

        wifi_text.setText("退出");
        set_text.setText("再看看");
        net_toast_text.setText("是否退出栏目");

        wifi_text.setOnClickListener(new WebCloseClickListener(this));
        set_text.setOnClickListener(new WebDialogDismissClickListener(this, dialog));

        dialog.show();


        // Content and size are applied to the window after show(), once the dialog has set up its
        // own layout, so they replace it; width is fixed at 300 dp and height wraps.
        dialog.getWindow().setContentView(view);
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        mWindow.setBackgroundDrawableResource(R.drawable.transparent);
        params.gravity = Gravity.CENTER;
        params.width = DeviceUtils.dpToPx(getBaseContext(), 300.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }


    public class WebChromeListener implements QYWebView.WebViewListener {


        private Dialog customViewDialog;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each new page resets the bar to 0 and starts the stepped animation, which moves the
            // bar until real progress passes 98.
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(0);
            incrementProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            updateProgressBar(newProgress);
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title, boolean fullscreen, String url) {

            mTvTitle.setText(title);
            tv_web_title1.setText(title);
            // Keeps url matching the page that reported this title.
            WebActivity.this.url = url;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            logger.debug("onShowCustomView");

            // Landscape is forced before the dialog shows; onHideCustomView switches back to
            // portrait.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            customViewDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            view.setBackgroundColor(ColorUtils.getColor(appContext, android.R.color.black));
            customViewDialog.setContentView(view);

            // Dismissing the dialog runs a listener that holds the web view's custom-view
            // callback.
            customViewDialog.setOnDismissListener(new WebCustomViewDismissListener(this, callback));

            customViewDialog.show();
        }

        @Override
        public void onHideCustomView() {
            logger.debug("onHideCustomView");

            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            if (customViewDialog != null && customViewDialog.isShowing()) {
                customViewDialog.dismiss();
            }
        }
    }

    // Advances the progress bar step by step, slower once it passes 80
    final void incrementProgress() {
        final int progress = mProgressBar.getProgress();
        // Caps at 98: from 50 it sets 51 and posts message 100 after 10 ms; from 85 it sets 86 and
        // posts after 50 ms; at 98 it does nothing.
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
     * Only values above 98 act, so lower real progress never fights the stepped animation: 100
     * hides the bar, while 99 cancels the pending step message and shows 99.
     */
    public void updateProgressBar(int progress) {
        if (mProgressBar != null) {

            if (progress > 98) {
                if (progress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    progressHandler.removeMessages(100);
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(progress);
                }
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

        // Handles only request code 12031 with data; a non-empty callback_js extra is loaded
        // straight into the web view.
        if (requestCode == 12031 && data != null) {
            String url = data.getStringExtra("callback_js");
            if (!StringUtils.isEmpty(url)) {
                mQyWebView.loadUrl(url);
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        logger.debug("onConfigurationChanged");
        if (newConfig != null) {

            // Landscape puts the web view into full screen for this activity; any other
            // orientation only clears its fullScreen flag.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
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
        // Also halts any page still loading once the screen is no longer visible.
        mQyWebView.stopLoading();
    }


    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy(); the null check covers a view that
        // was never bound.
        if (mQyWebView != null) {
            mQyWebView.destroy();
        }
        super.onDestroy();
    }
}
