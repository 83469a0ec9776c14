/*
 * Closes any Closeable, ignoring null and passing a close IOException to ErrorReporter instead of
 * throwing it.
 */
package com.alnelin.movie.util;

import com.alnelin.ErrorReporter;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {

    /**
     * 关闭流资源
     */
    public static void closeQuietly(Closeable io) {
        if (io != null) {
            try {
                io.close();
            } catch (IOException e) {
                ErrorReporter.report(e);
            }
        }
    }
}
