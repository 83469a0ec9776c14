/*
 * Decides how the X5 WebView handles each navigation. WeChat Pay H5 pages are reloaded with a
 * Referer header. weixin pay links and tmast app-detail links open as ACTION_VIEW intents. file,
 * http and https URLs load in place, and any other scheme is parsed as an Intent and offered
 * through a chooser. Page start and finish events go to an optional PageListener. The error
 * callbacks only log after calling the default handling.
 */
package com.js.movie.web;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.js.movie.AppContext;
import com.js.movie.util.Logger;
import com.alnelin.ErrorReporter;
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

public class MovieWebViewClient extends WebViewClient {
    private static Logger logger = new Logger(MovieWebViewClient.class);
    private static List<String> externalSchemes = new ArrayList<>();
    private QYWebView.PageListener listener;

    static {
        externalSchemes.add("weixin");
        externalSchemes.add("alipays");
        externalSchemes.add("intent");
        externalSchemes.add("ctrip");
        externalSchemes.add("mqqapi");
        externalSchemes.add("tuniuapp");
        externalSchemes.add("tmall");
        externalSchemes.add("taobao");
        externalSchemes.add("sinaweibo");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Starts as true, so the WebView never loads the URL by itself. Only the exception path
        // replaces this with the superclass's answer.
        boolean result = true;
        try {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String newScheme = uri.getScheme();
                // These prefix checks run before the scheme test, so an https tenpay URL gets the
                // Referer of the page currently shown instead of a plain reload.
                if (url.startsWith("https://wx.tenpay.com")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", view.getUrl());
                    view.loadUrl(url, extraHeaders);
                } else if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // application context, not from an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getInstance().startActivity(intent);
                } else if (url.startsWith("tmast://appdetails")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getInstance().startActivity(intent);
                } else {
                    if ("file".equals(newScheme) || "http".equals(newScheme) || "https".equals(newScheme)) {
                        view.loadUrl(url);
                    } else {
                        // parseUri with flags 0 accepts both "intent:" URIs and plain ones. A
                        // malformed string throws, and the catch below handles it.
                        Intent intent = Intent.parseUri(url, 0);
                        // Clearing the component and the selector makes resolution depend only on
                        // the action, data and categories carried by the URL.
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= 15) {
                            intent.setSelector(null);
                        }
                        // The result of launchIntent is ignored. The load is stopped whether or
                        // not a matching app was found.
                        launchIntent(intent);
                        view.stopLoading();
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
            result = super.shouldOverrideUrlLoading(view, url);
        }
        return result;
    }

    /**
     * Returns true only when at least one activity resolves the intent and the chooser was
     * started. A null intent returns false without any lookup.
     */
    private boolean launchIntent(Intent intent) {
        boolean handled = false;
        if (intent != null) {
            Log.e(this.getClass().getName(), String.format(" **************  intent uri _> %s", intent.toUri(0)));

            final PackageManager packageManager = AppContext.getInstance().getPackageManager();
            List<ResolveInfo> resInfo = packageManager.queryIntentActivities(intent, 0);
            if (resInfo != null && resInfo.size() > 0) {
                Intent chooser = Intent.createChooser(intent, "选择");
                // The chooser needs its own NEW_TASK flag, because it is what gets started from
                // the application context.
                chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getInstance().startActivity(chooser);
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse fromSuperResult = null;
        // On API 11 and above the superclass's response is returned, whether null or not. Below
        // that, null is returned, so the WebView fetches the resource normally.
        if (Build.VERSION.SDK_INT >= 11) {
            fromSuperResult = super.shouldInterceptRequest(view, url);
            if (fromSuperResult == null) {
                return fromSuperResult;
            }
        }
        return fromSuperResult;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
                                          String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The default handling runs before the listener here, but after it in onPageStarted.
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (listener != null) {
            listener.onPageStarted(view, url, favicon);
        }
        super.onPageStarted(view, url, favicon);
    }

    /**
     * Holds a single listener, which each call replaces. Passing null stops the page callbacks.
     */
    public void setListener(QYWebView.PageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The debug tags tell apart the legacy error overload, the request-based one, HTTP errors
        // and SSL errors.
        logger.debug("onReceivedError01");
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error) {
        super.onReceivedError(view, request, error);
        logger.debug("onReceivedError02");
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                    WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        logger.debug("onReceivedHttpError");
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        logger.debug("onReceivedSslError");
    }
}
