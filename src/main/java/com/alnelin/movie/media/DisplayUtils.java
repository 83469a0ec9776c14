/*
 * Reports the pixel size of the default display as a (width, height) pair. From API 17 it reads
 * the display's real metrics. Before that it calls Display's getRawWidth and getRawHeight through
 * reflection, and falls back to the resource display metrics if that lookup or call throws.
 * VideoPlayerView.setVideoLayout uses the result to fit the video to the screen.
 */
package com.alnelin.movie.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DisplayUtils {

    public static Pair<Integer, Integer> getDisplaySize(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? getRealDisplaySize(context) : getRawDisplaySize(context);
    }

    private static Pair<Integer, Integer> getRawDisplaySize(Context context) {
        Pair<Integer, Integer> pair = null;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // Any failure in the reflective lookup or invoke lands in the catch below, which still
            // builds a pair from the resource metrics.
            Method getRawWidth = Display.class.getMethod("getRawWidth");
            Method getRawHeight = Display.class.getMethod("getRawHeight");
            Integer realWidth = (Integer) getRawWidth.invoke(display);
            Integer realHeight = (Integer) getRawHeight.invoke(display);
            pair = new Pair<>(realWidth, realHeight);

        } catch (Exception e) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            pair = new Pair<>(dm.widthPixels, dm.heightPixels);
        }
        return pair;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static Pair<Integer, Integer> getRealDisplaySize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display                display = wm.getDefaultDisplay();
        // getRealMetrics fills the object it is given rather than returning one, so an empty
        // DisplayMetrics is created first.
        DisplayMetrics         metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

}
