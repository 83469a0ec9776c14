/*
 * Web page screen built on BaseFragment, with a WebView, pull-to-refresh, a JavaScript bridge and
 * a loading overlay. Arguments come from one of two factories. initViews, which BaseFragment calls
 * once after binding views, reads those arguments and wires up the view. The page loads lazily in
 * loadContent, the first time the fragment is both resumed and visible to the user, and
 * WebViewCallback hides the overlay once a page finishes.
 */
package com.js.movie.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.js.movie.R;
import com.js.movie.ui.BaseActivity;
import com.js.movie.util.DrawableUtils;
import com.js.movie.util.Logger;
import com.js.movie.web.QYWebView;
import com.js.movie.web.WebJsBridge;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class BaiduWebFragment extends BaseFragment {
    private static Logger logger = new Logger(BaiduWebFragment.class);

    @BindView(R.id.x5_webView)
    QYWebView           mQyWebView;
    @BindView(R.id.iv_loading)
    ImageView           mLoadView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout  mSwipeRefreshLayout;
    @BindView(R.id.ll_loading)
    LinearLayout        mPreloadView;
    @BindView(R.id.found_title)
    TextView            mTitleView;
    private AnimationDrawable loadingAnimation;
    private String            appId;
    private int               channel;
    private String            title;
    /**
     * Set on the first loadContent call, so content loads at most once per fragment instance.
     */
    private boolean loaded = false;
    int pageState  = 0;
    int errorState = 0;
    Handler uiHandler = new UiHandler(this);
    String url;

    /**
     * Stores only the app id and channel and leaves url unset, so loadContent loads nothing for
     * fragments built here.
     */
    public static BaiduWebFragment newInstanceWithAppId(String appId, int channel) {
        Bundle bundle = new Bundle();
        bundle.putString("app_id", appId);
        bundle.putInt("channel", channel);
        BaiduWebFragment fragment = new BaiduWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static BaiduWebFragment newInstanceWithUrl(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        BaiduWebFragment fragment = new BaiduWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        // The loading image's background must be an AnimationDrawable, or this cast throws.
        loadingAnimation = (AnimationDrawable ) mLoadView.getBackground();
        loadingAnimation.start();

        // Missing keys leave the defaults: null strings and channel 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            appId = bundle.getString("app_id");
            channel = bundle.getInt("channel");
            url = bundle.getString("url");
            title = bundle.getString("title");
        }
        mSwipeRefreshLayout.setColorSchemeColors(DrawableUtils
                .getColor(context, R.color.colorAccent));
        mQyWebView.setSwipeRefreshLayout(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new BaiduWebRefreshListener(this));
        mQyWebView.setOnTouchListener(new BaiduWebTouchListener(this));
        WebJsBridge webJsBridge = new WebJsBridge((BaseActivity) getActivity(), mQyWebView);
        // Page scripts reach the bridge through the global name "java_qy".
        mQyWebView.addJavascriptInterface(webJsBridge, "java_qy");
        mQyWebView.setOnQYWebViewCustomListener(new WebViewCallback());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_baidu_web_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visibility hint can change before or after resume, so this path and
        // setUserVisibleHint each check the other condition; either order gives one load.
        if (getUserVisibleHint() && !loaded) {
            loadContent();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !loaded && isResumed()) {
            loadContent();
        }
    }

    private void loadContent() {
        // Set before the URL check, so an empty URL is never retried.
        loaded = true;
        if (!TextUtils.isEmpty(url)) {
            // The title view stays hidden when no title was given.
            if (!TextUtils.isEmpty(title)) {
                mTitleView.setVisibility(View.VISIBLE);
                mTitleView.setText(title);
            }
            mQyWebView.loadUrl(url);
        }
    }

    public class WebViewCallback implements QYWebView.PageListener {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {}

        @Override
        public void onPageFinished(WebView view, String url) {
            // Only the first finished page hides the overlay; later pages find it already gone.
            if (mPreloadView.getVisibility() == View.VISIBLE) {
                loadingAnimation.stop();
                mPreloadView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {}

        @Override
        public void onReceivedError(WebView view, String failingUrl, boolean isMainFrame, String description){

        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {

        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            logger.debug("onShowCustomView");
        }

        @Override
        public void onHideCustomView() {
            logger.debug("onHideCustomView");
        }

    }

}
