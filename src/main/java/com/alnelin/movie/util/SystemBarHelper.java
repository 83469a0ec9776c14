package com.alnelin.movie.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;

/**
 * The system bars of an activity's window.
 */
public class SystemBarHelper {

    private final Config config;

    public SystemBarHelper(Activity activity) {
        this.config = new Config(activity);
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        private final int navBarHeight;

        Config(Activity activity) {
            // A navigation bar is on screen when the real display is larger than the usable one.
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            int height = 0;
            if (size.x != realSize.x || size.y != realSize.y) {
                Resources res = activity.getResources();
                int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
                if (id > 0) {
                    height = res.getDimensionPixelSize(id);
                }
            }
            this.navBarHeight = height;
        }

        /** The navigation bar's height in pixels, 0 without one. */
        public int getNavBarHeight() {
            return navBarHeight;
        }
    }
}
