/*
 * Hosts one web page in a tab. initData reads the url argument, hands the refresh layout to the
 * web view and registers the bridge before the first load, so the page can reach the bridge from
 * the start; it then loads the url. The lifecycle overrides pass resume, pause and destroy on to
 * the web view.
 */
package com.alnelin.movie.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import butterknife.BindView;

import com.alnelin.R;
import com.alnelin.movie.ui.BaseActivity;
import com.alnelin.movie.util.ColorUtils;
import com.alnelin.movie.web.QYWebView;
import com.alnelin.movie.web.WebJsBridge;

/**
 * A web page shown as a tab: loads the url it was made with, gives the page the "java_qy" bridge
 * and reloads on a pull.
 */
public class WebFragment extends BaseFragment {

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.qy_web)
    QYWebView mQyWebView;

    String url;

    Handler handler = new WebFragmentHandler(this);

    public static WebFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fg_web_layout;
    }

    @Override
    protected void initData() {
        // Without arguments, url stays null and no page is loaded.
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        mSwipeRefreshLayout.setColorSchemeColors(ColorUtils.getColor(appContext, R.color.colorAccent));
        mQyWebView.setSwipeRefreshLayout(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new WebFragmentRefreshListener(this));

        // The host activity must be a BaseActivity; any other host makes this cast throw.
        WebJsBridge jsBridge = new WebJsBridge((BaseActivity) getActivity(), mQyWebView);
        mQyWebView.addJavascriptInterface(jsBridge, "java_qy");

        // Runs after the bridge has been added, so the bridge is in place when loading starts.
        if (!TextUtils.isEmpty(url)) {
            mQyWebView.loadUrl(url);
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
    public void onDestroy() {
        // The field may be null if the view binding was cleared; destroy runs before
        // super.onDestroy().
        if (mQyWebView != null) {
            mQyWebView.destroy();
        }
        super.onDestroy();
    }
}
