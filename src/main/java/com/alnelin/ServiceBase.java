package com.alnelin;

/**
 * BaseRemote under the name the repositories use; setCache is setCacheEnabled.
 */
public class ServiceBase extends BaseRemote {

    public ServiceBase(String baseUrl) {
        super(baseUrl);
    }

    public void setCache(boolean enable) {
        setCacheEnabled(enable);
    }
}
