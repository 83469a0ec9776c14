package com.alnelin.movie.web;

import com.alnelin.ErrorReporter;
import com.alnelin.movie.bean.JsRequestInfo;
import com.alnelin.movie.util.SignUtil;
import com.alnelin.movie.util.StringUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Answer to a page's requestBase call: the page's callback function gets the request id, the
 * encoded body and the encoded final URL, or -1 (with the server's message when there was an
 * answer) on failure. The script runs in the web view on the main thread.
 */
class BaseRequestCallback extends PageLoader implements Callback {

    final JsRequestInfo requestInfo;

    BaseRequestCallback(WebJsBridge owner, JsRequestInfo requestInfo) {
        super(owner);
        this.requestInfo = requestInfo;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (owner.webView != null) {
            String js = "javascript:" + requestInfo.getCallbackJs() + "(-1)";
            owner.mainHandler.post(new LoadUrlRunnable(this, js));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (owner.webView != null) {
            String js = "javascript:" + requestInfo.getCallbackJs() + "(-1)";
            try {
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    body = SignUtil.encode(body);
                    if (!StringUtils.isEmpty(body)) {
                        body = body.replaceAll("\n", "");
                    }
                    String url = response.request().url().toString();
                    url = SignUtil.encode(url);
                    if (!StringUtils.isEmpty(url)) {
                        url = url.replaceAll("\n", "");
                    }
                    js = "javascript:" + requestInfo.getCallbackJs() + "(" + requestInfo.getId() + ",'" + body + "','" + url + "')";
                } else {
                    // The server's message goes inside a JS string, so it is escaped first.
                    String message = response.message().replace("\\", "\\\\").replace("'", "\\'");
                    js = "javascript:" + requestInfo.getCallbackJs() + "(-1,'" + message + "')";
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
            owner.mainHandler.post(new LoadUrlRunnable(this, js));
        }
    }
}
