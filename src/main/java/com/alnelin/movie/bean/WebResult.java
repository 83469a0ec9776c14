/*
 * Set-only: with no getters, its code, msg and nested device id leave the object only when its
 * fields are serialized into the answer.
 */
package com.alnelin.movie.bean;

/**
 * Answer given to a web page (code 0 = ok).
 */
public class WebResult {
    private int code;
    private String msg;
    private DataBean data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String deviceid;

        public void setDeviceid(String deviceid) {
            this.deviceid = deviceid;
        }
    }
}
