/*
 * Static null tests, each equal to comparing the argument with null.
 */
package com.alnelin;

public class NullUtils {

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
