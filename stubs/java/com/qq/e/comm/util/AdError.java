// Stand-in for Tencent's ad SDK class com.qq.e.comm.util.AdError, which no registry serves: the
// error (code and message) the stand-in ad loaders hand to the app's listeners when they report
// that there is no ad.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
