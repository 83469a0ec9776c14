/*
 * Routes navigation inside a Tencent SDK web view. Web and file urls load in place, and a payment
 * page reloads with the current page as Referer. Selected deep links go straight to an external
 * app, and any other scheme becomes a browsable Intent offered through a chooser. Page start and
 * finish events are forwarded to an optional listener, and load errors are logged after the
 * default handling.
 */
package com.alnelin.movie.web;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.alnelin.ErrorReporter;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.util.AppLogger;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QYWebViewClient extends WebViewClient {
    private static AppLogger log = new AppLogger(QYWebViewClient.class);
    /**
     * Filled once by the static initializer below with nine scheme names.
     */
    private static List<String> appSchemes = new ArrayList<>();
    /**
     * Optional receiver of page start and finish callbacks, set through setPageListener; it stays
     * null until then.
     */
    private QYWebView.WebViewListener pageListener;


    static {
        appSchemes.add("weixin");
        appSchemes.add("alipays");
        appSchemes.add("intent");
        appSchemes.add("ctrip");
        appSchemes.add("mqqapi");
        appSchemes.add("tuniuapp");
        appSchemes.add("tmall");
        appSchemes.add("taobao");
        appSchemes.add("sinaweibo");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String pageUrl) {
        // Starts true so every handled branch reports the navigation as consumed. Only an
        // exception hands the decision back to the superclass.
        boolean b = true;
        try {
            Uri uri = Uri.parse(pageUrl);
            if (uri != null) {
                String schemeStr = uri.getScheme();
                if (pageUrl.startsWith("https://wx.tenpay.com")) {// reloaded with the current page as Referer
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", webView.getUrl());
                    webView.loadUrl(pageUrl, extraHeaders);
                } else if (pageUrl.startsWith("weixin://wap/pay?") || pageUrl.startsWith("tmast://appdetails")) {// handed to an external app
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(pageUrl));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getInstance().startActivity(intent);
                } else if ("file".equals(schemeStr) || "http".equals(schemeStr) || "https".equals(schemeStr)) {
                    webView.loadUrl(pageUrl);
                } else {
                    // Any other scheme is parsed as an intent uri, and a malformed one throws
                    // URISyntaxException into the catch below. Clearing the component and selector
                    // and adding the browsable category means the url cannot name an explicit
                    // target, so resolution depends on action and data.
                    Intent in = Intent.parseUri(pageUrl, 0);
                    in.addCategory(Intent.CATEGORY_BROWSABLE);
                    in.setComponent(null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        in.setSelector(null);
                    }
                    tryStartIntent(in);
                    // The page load is stopped whether or not tryStartIntent found an app.
                    webView.stopLoading();
                }
            }
        } catch (Exception e) {
            // Any exception is reported, and the superclass decides the result instead.
            ErrorReporter.report(e);
            b = super.shouldOverrideUrlLoading(webView, pageUrl);
        }
        return b;
    }


    /**
     * Returns true only when at least one activity matches the intent. The chooser is started from
     * the application context, which needs FLAG_ACTIVITY_NEW_TASK because it is not an Activity.
     */
    private boolean tryStartIntent(Intent intent) {
        if (intent != null) {
            boolean hasSaved = false;
            Log.e(getClass().getName(),
                    String.format(" **************  intent uri _> %s", intent.toUri(0)));

            List<ResolveInfo> list = AppContext.getInstance().getPackageManager()
                    .queryIntentActivities(intent, 0);
            if (list != null && list.size() > 0) {
                Intent myIntent = Intent.createChooser(intent, "选择");
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getInstance().startActivity(myIntent);
                hasSaved = true;
            }
            return hasSaved;
        }
        return false;
    }


    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Returns whatever the superclass supplies on API 11 and later, and null below that. A
        // null response lets the web view fetch the resource itself.
        WebResourceResponse response = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            response = super.shouldInterceptRequest(view, url);
            if (!(response == null)) {
                return response;
            }
        }
        return response;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (pageListener != null) {
            pageListener.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The listener hears about a start before the superclass does, while onPageFinished
        // notifies it after the superclass.
        if (pageListener != null) {
            pageListener.onPageStarted(view, url, favicon);
        }
        super.onPageStarted(view, url, favicon);
    }

    public void setPageListener(QYWebView.WebViewListener listener) {
        this.pageListener = listener;
    }

    @Override
    public void onReceivedError(WebView webView, int statusCode, String description, String failurl) {
        // The tags 01 and 02 tell the code-based and the request-based error callbacks apart in
        // the log.
        super.onReceivedError(webView, statusCode, description, failurl);
        log.debug("onReceivedError01");

    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest req, WebResourceError rerr) {
        super.onReceivedError(webView, req, rerr);
        log.debug("onReceivedError02");
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest req, WebResourceResponse rerr) {
        super.onReceivedHttpError(webView, req, rerr);
        log.debug("onReceivedHttpError");
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError e) {
        super.onReceivedSslError(webView, handler, e);
        log.debug("onReceivedSslError");
    }

}
