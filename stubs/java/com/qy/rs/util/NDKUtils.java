// Stand-in for com.qy.rs.util.NDKUtils, which no registry serves: getQyKey is the maker's native
// signature check. No key is made here: the stand-in always refuses, answering "error", and the
// app goes on as its code says for a failed check.
package com.qy.rs.util;

import android.content.Context;

public class NDKUtils {

    public static String getQyKey(Context context) {
        return "error";
    }
}
