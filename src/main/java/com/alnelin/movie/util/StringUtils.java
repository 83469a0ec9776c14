package com.alnelin.movie.util;

public class StringUtils {

    /** Null or no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Not null and at least one character. */
    public static boolean isValid(CharSequence text) {
        return !isEmpty(text);
    }
}
