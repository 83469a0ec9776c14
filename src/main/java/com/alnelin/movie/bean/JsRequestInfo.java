package com.alnelin.movie.bean;

import java.util.Map;

/**
 * A network request a web page asks the app to make; the answer goes to the callbackJs function.
 */
public class JsRequestInfo {
    private String id;
    private String url;
    private String method;
    private Map<String, String> headers;
    private Map<String, String> params;
    private String callbackJs;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getCallbackJs() {
        return callbackJs;
    }
}
