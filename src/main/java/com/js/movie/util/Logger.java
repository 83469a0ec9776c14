/*
 * Wraps android.util.Log with a per-instance class-name prefix and a shared tag, and prints only
 * when the static enabled flag is set. Level 7 is a timing mode that logs the seconds elapsed
 * since the previous level-7 call, tracked across all instances.
 */
package com.js.movie.util;

import android.util.Log;

import com.alnelin.ErrorReporter;

public class Logger {

    /** 是否输出调试日志 */
    private static boolean enabled = false;
    /**
     * Shared by every Logger and 0 until the first level-7 call, so that first reading is measured
     * from the epoch.
     */
    private static long lastTimeMillis = 0;
    /**
     * Public and mutable, so a change applies to every instance.
     */
    public static String TAG = "YR_QY";
    private String className;

    public Logger(Class clazz) {
        className = clazz.getSimpleName();
    }

    public void verbose(String s) {
        logWithTag(s, Log.VERBOSE);
    }

    public void debug(String s) {
        logWithTag(s, Log.DEBUG);
    }

    public void info(String s) {
        logWithTag(s, Log.INFO);
    }

    public void error(String s) {
        logWithTag(s, Log.ERROR);
    }

    private void logWithTag(String s, int logLevel) {
        // Messages come out as SimpleName::text, e.g. "Foo::loaded".
        log(className + "::" + s, logLevel);
    }

    public void log(String s, int logLevel) {
        if (enabled) {
            // Levels outside these cases produce no output.
            switch (logLevel) {
                case Log.INFO:
                    Log.i(TAG, s);
                    break;
                case Log.ERROR:
                    Log.e(TAG, s);
                    break;
                case Log.WARN:
                    Log.w(TAG, s);
                    break;
                case Log.DEBUG:
                    Log.d(TAG, s);
                    break;
                case Log.VERBOSE:
                    Log.v(TAG, s);
                    break;
                case 7:
                    // 输出距上次计时的耗时(秒)
                    long currentTimeMillis = System.currentTimeMillis();
                    // For example, calls 1500 ms apart log 1.5.
                    float time = (currentTimeMillis - lastTimeMillis) / 1000f;
                    Log.d(TAG, s+"spend time is:" + String.valueOf(time));
                    lastTimeMillis = currentTimeMillis;
                    break;
            }
        }
    }

    // 本地调试用
    public void logException(Throwable throwable){
        // Like log, this does nothing unless enabled is set.
        if(enabled) {
            ErrorReporter.report(throwable);
        }
    }


}
