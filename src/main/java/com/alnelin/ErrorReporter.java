package com.alnelin;

import android.util.Log;

import com.alnelin.movie.AppContext;
import com.umeng.analytics.MobclickAgent;

/**
 * Where caught exceptions go: logged, then handed to the analytics error report.
 */
public class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    public static void report(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
        if (AppContext.getInstance() != null) {
            MobclickAgent.reportError(AppContext.getInstance(), e);
        }
    }
}
