/*
 * Shows short toasts: the first overload skips a null context, and the second always uses the
 * application instance from AppContext.
 */
package com.alnelin.movie.util;

import android.content.Context;
import android.widget.Toast;

import com.alnelin.movie.AppContext;

public class ToastUtils {

    public static void showToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(String text) {
        Toast.makeText(AppContext.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
