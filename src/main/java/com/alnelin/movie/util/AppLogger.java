/*
 * Wraps android.util.Log so each message goes out under the shared TAG, prefixed with the calling
 * class's simple name, and only while the static debugEnabled flag is true. The level helpers pass
 * through logWithClassTag into log, which switches on the Log priority. logException forwards
 * throwables to ErrorReporter under the same flag. The flag and timer are static, so all instances
 * share them.
 */
package com.alnelin.movie.util;

import android.util.Log;

import com.alnelin.ErrorReporter;

public class AppLogger {
    public static String TAG = "YR_QY";
    /**
     * Private and only read in this class; while false, log and logException return without any
     * output.
     */
    private static boolean debugEnabled = false;
    /**
     * Shared by all instances and holds the time of the previous level-7 call, so the first such
     * call reports seconds since the epoch.
     */
    private static long lastTimeMillis = 0;
    private String tagName;

    public AppLogger(Class clazz) {
        this.tagName = clazz.getSimpleName();
    }

    /**
     * Gives messages like "Foo::loaded" under the one shared TAG, so output from different classes
     * can still be told apart.
     */
    private void logWithClassTag(String message, int level) {
        this.log(this.tagName + "::" + message, level);
    }

    public void log(String message, int level) {
        if (debugEnabled) {
            switch (level) {
                case Log.VERBOSE:
                    Log.v(TAG, message);
                    break;

                case Log.DEBUG:
                    Log.d(TAG, message);
                    break;

                case Log.INFO:
                    Log.i(TAG, message);
                    break;

                case Log.WARN:
                    Log.w(TAG, message);
                    break;

                case Log.ERROR:
                    Log.e(TAG, message);
                    break;

                // Level 7 is not an android.util.Log priority; it logs at debug with the seconds
                // since the previous level-7 call (1500 ms apart prints 1.5), then resets the
                // timer. Levels not listed fall to default and are dropped.
                case 7:
                    long ts = System.currentTimeMillis();
                    Log.d(TAG, message + "spend time is:" + String.valueOf((ts - lastTimeMillis) / 1000F));
                    lastTimeMillis = ts;
                    break;
                default:
                    break;
            }
        }
    }

    // Detailed info sent to the debug console.
    public void verbose(String message) {
        this.logWithClassTag(message, Log.VERBOSE);
    }

    // Detailed info when a program is operating correctly.
    public void debug(String message) {
        this.logWithClassTag(message, Log.DEBUG);
    }

    // Highlights program progress.
    public void info(String message) {
        this.logWithClassTag(message, Log.INFO);
    }

    // Something unexpected that is not an error.
    public void warn(String message) {
        this.logWithClassTag(message, Log.WARN);
    }

    // Errors reported by the application.
    public void error(String message) {
        this.logWithClassTag(message, Log.ERROR);
    }

    // Errors reported by the application.
    public void logException(Throwable ex) {
        if (debugEnabled) {
            ErrorReporter.report(ex);
        }
    }
}
