/*
 * Receives the OkHttp result of a request started by WebJsBridge.request and reports it to the
 * page. It builds a javascript: URL that calls the callback the page named and posts it to the
 * main handler for loading. On success it passes the request id, the body and the final URL, each
 * Base64-encoded with newlines removed; otherwise it passes -1, plus the server's status message
 * when a response arrived.
 */
package com.js.movie.web;

import com.js.movie.bean.JsRequestInfo;
import com.js.movie.util.FileUtil;
import com.js.movie.util.StringUtil;
import com.alnelin.ErrorReporter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class RequestCallback implements Callback {
    final WebJsBridge bridge;
    final JsRequestInfo requestInfo;

    RequestCallback(WebJsBridge bridge, JsRequestInfo requestInfo) {
        this.bridge = bridge;
        this.requestInfo = requestInfo;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Nothing is posted once the WebView is gone, on either path.
        if (bridge.webView != null) {
            String script = "javascript:" + requestInfo.getCallbackJs() + "(-1)";
            bridge.handler.post(new ErrorScriptRunnable(this, script));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (bridge.webView != null) {
            // Default script, kept if reading or encoding the body throws.
            String script = "javascript:" + requestInfo.getCallbackJs() + "(-1)";
            try {
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    data = FileUtil.encodeBase64(data);
                    // Newlines are removed so the value fits inside one single-quoted JS string
                    // literal.
                    if (!StringUtil.isEmpty(data)) data = data.replaceAll("\n", "");
                    // response.request() is the request that produced this response, so after
                    // redirects this is the final URL.
                    String uri = response.request().url().toString();
                    uri = FileUtil.encodeBase64(uri);
                    if (!StringUtil.isEmpty(uri)) uri = uri.replaceAll("\n", "");
                    script = "javascript:" + requestInfo.getCallbackJs() + "(" + requestInfo.getId() + ",'" + data + "','" + uri + "')";
                } else {
                    // 服务端返回的描述放进js字符串前先转义
                    String message = response.message().replace("\\", "\\\\").replace("'", "\\'");
                    script = "javascript:" + requestInfo.getCallbackJs() + "(-1,'" + message + "')";
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
            } finally {
                // Closing in finally releases the response on every path, including a failed body
                // read.
                response.close();
            }
            bridge.handler.post(new ResultScriptRunnable(this, script));
        }
    }
}
