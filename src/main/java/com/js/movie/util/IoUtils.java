/*
 * Closes a Closeable when it is non-null, reporting any IOException to ErrorReporter instead of
 * throwing it.
 */
package com.js.movie.util;

import com.alnelin.ErrorReporter;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException e) {
                ErrorReporter.report(e);
            }
        }
    }
}
