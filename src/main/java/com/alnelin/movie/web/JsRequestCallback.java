/*
 * Sends the outcome of a request or requestBase call back to the page as a javascript: URL that
 * calls the page's named callback, posted to the main thread through LoadUrlRunnable2. A network
 * failure, a non-2xx status or an exception while reading all put -1 first. Success passes the
 * request id, the encoded body and the URL.
 */
package com.alnelin.movie.web;

import com.alnelin.ErrorReporter;
import com.alnelin.movie.bean.JsRequestInfo;
import com.alnelin.movie.util.SignUtil;
import com.alnelin.movie.util.StringUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class JsRequestCallback implements Callback {

    final WebJsBridge bridge;
    final JsRequestInfo requestInfo;

    JsRequestCallback(WebJsBridge bridge, JsRequestInfo requestInfo) {
        this.bridge = bridge;
        this.requestInfo = requestInfo;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // When the bridge has no WebView, nothing is sent and the page gets no answer.
        if (bridge.webView != null) {
            String js = "javascript:" + requestInfo.getCallbackJs() + "(-1)";
            bridge.mainHandler.post(new LoadUrlRunnable2(this, js));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (bridge.webView != null) {
            // Default answer, so this -1 call is still sent if reading or encoding the body
            // throws.
            String js = "javascript:" + requestInfo.getCallbackJs() + "(-1)";
            try {
                if (response.isSuccessful()) {
                    // OkHttp's string() reads the whole body and closes it, so only the error
                    // branch closes the response itself.
                    String body = response.body().string();
                    body = SignUtil.encode(body);
                    if (!StringUtils.isEmpty(body)) {
                        body = body.replaceAll("\n", "");
                    }
                    // Taken from the response's request, so after redirects this is the URL
                    // actually fetched.
                    String url = response.request().url().toString();
                    url = SignUtil.encode(url);
                    if (!StringUtils.isEmpty(url)) {
                        url = url.replaceAll("\n", "");
                    }
                    js = "javascript:" + requestInfo.getCallbackJs() + "(" + requestInfo.getId() + ",'" + body + "','" + url + "')";
                } else {
                    // 服务端返回的信息需转义后再放入JS字符串
                    String message = response.message().replace("\\", "\\\\").replace("'", "\\'");
                    js = "javascript:" + requestInfo.getCallbackJs() + "(-1,'" + message + "')";
                    response.close();
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
            final String rJs = js;
            bridge.mainHandler.post(new LoadUrlRunnable2(this, rJs));
        }
    }
}
