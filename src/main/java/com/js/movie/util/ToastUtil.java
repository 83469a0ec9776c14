/*
 * Shows short toasts, either with a caller-supplied context that is skipped when null, or with
 * AppContext.getInstance().
 */
package com.js.movie.util;

import android.content.Context;
import android.widget.Toast;

import com.js.movie.AppContext;

public class ToastUtil {
    public static void showToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(String text) {
        Toast.makeText(AppContext.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
