/*
 * Hosts a web page in a QYWebView with pull-to-refresh, a JavaScript bridge and a loading overlay,
 * and loads its URL lazily, only once the fragment is both resumed and visible to the user.
 * BaseFragment calls initData after binding the views, and initData starts the overlay animation,
 * reads the arguments and wires up the listeners. onResume and setUserVisibleHint each call
 * loadPage when the other condition already holds, and urlLoaded keeps the page from loading
 * twice. The overlay stays up until the first page-finished callback.
 */
package com.alnelin.movie.ui.fragment;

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

import com.alnelin.R;
import com.alnelin.movie.ui.BaseActivity;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.ColorUtils;
import com.alnelin.movie.web.QYWebView;
import com.alnelin.movie.web.WebJsBridge;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class BaiduWebFragment extends BaseFragment {

    private static AppLogger LOG = new AppLogger(BaiduWebFragment.class);
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.x5_webView)
    QYWebView mQyWebView;
    @BindView(R.id.ll_loading)
    LinearLayout mPreloadView;
    @BindView(R.id.iv_loading)
    ImageView mLoadView;
    @BindView(R.id.found_title)
    TextView mTitleView;

    private String appId;
    private int channel;
    String url;
    private String title;

    private AnimationDrawable loadingAnimation;
    private boolean urlLoaded = false;
    int retryCount = 0;
    int maxRetries = 0;
    Handler handler = new BaiduWebHandler(this);



    /**
     * Each factory fills only its own keys, so initData reads the unset ones back as null strings
     * or a channel of 0.
     */
    public static BaiduWebFragment newInstanceWithAppId(String appId, int channel) {
        Bundle bundle = new Bundle();
        bundle.putString("app_id", appId);
        bundle.putInt("channel", channel);
        BaiduWebFragment bf = new BaiduWebFragment();
        bf.setArguments(bundle);
        return bf;
    }
    public static BaiduWebFragment newInstanceWithUrl(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        BaiduWebFragment bf = new BaiduWebFragment();
        bf.setArguments(bundle);
        return bf;
    }


    @Override
    protected void initData() {

        // The loading image's background must be an AnimationDrawable, or this cast throws.
        loadingAnimation = (AnimationDrawable) mLoadView.getBackground();
        loadingAnimation.start();

        if (getArguments() != null) {
            appId = getArguments().getString("app_id");
            channel = getArguments().getInt("channel");
            url = getArguments().getString("url");
            title = getArguments().getString("title");
        }
        mSwipeRefreshLayout.setColorSchemeColors(ColorUtils.getColor(appContext, R.color.colorAccent));
        mQyWebView.setSwipeRefreshLayout(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new BaiduWebRefreshListener(this));

        mQyWebView.setOnTouchListener(new BaiduWebTouchListener(this));

        // Page scripts reach the bridge under the name "java_qy". The cast requires the host
        // activity to be a BaseActivity.
        WebJsBridge jsbridge = new WebJsBridge((BaseActivity) getActivity(),mQyWebView);
        mQyWebView.addJavascriptInterface(jsbridge,"java_qy");

        mQyWebView.setOnQYWebViewCustomListener(new WebListener());

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fg_baidu_web_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the case where the fragment became visible before it was resumed.
        if(getUserVisibleHint()&&!urlLoaded)
            loadPage();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints can arrive before the fragment is resumed. isResumed keeps loadPage from running
        // then, and onResume starts the load later.
        if (isVisibleToUser && !urlLoaded && isResumed()) {
            loadPage();
        }
    }

    private void loadPage() {
        // This is set before the URL check, so a fragment without a URL, such as one made by
        // newInstanceWithAppId, is marked loaded and never retries.
        urlLoaded=true;

        if(!TextUtils.isEmpty(url)) {
            if(!TextUtils.isEmpty(title)){
                mTitleView.setVisibility(View.VISIBLE);
                mTitleView.setText(title);
            }
            mQyWebView.loadUrl(url);
        }
    }


    public class WebListener implements QYWebView.OnQYWebViewCustomListener {

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            LOG.debug("onShowCustomView");
        }

        @Override
        public void onHideCustomView() {
            LOG.debug("onHideCustomView");
        }

        @Override
        public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String pageUrl) {
            // The visibility check makes this take effect once, because later page loads find the
            // overlay already gone.
            if(mPreloadView.getVisibility() == View.VISIBLE){
                loadingAnimation.stop();
                mPreloadView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStateChanged(WebView view, String pageUrl, boolean state, String message) {

        }

        @Override
        public void onProgressChanged(WebView view, int progress) {

        }


        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {

        }
    }
}
