package com.alnelin.movie.bean;

/**
 * Answer of the config request (code 1 = ok).
 */
public class ConfigResult {
    private int code;
    private ConfigInfo configInfo;

    public int getCode() {
        return code;
    }

    public ConfigInfo getConfigInfo() {
        return configInfo;
    }
}
