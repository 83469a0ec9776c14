/*
 * Reads screen-size classes, overflow-menu policy and action-bar dimensions from the Context
 * passed to of(). Nothing is cached, so each getter queries the current resources and
 * configuration at the moment it is called. getActionBarHeight calls isEmbedTabs to decide whether
 * to cap the height.
 */
package com.alnelin;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RestrictTo;
import android.support.v4.content.res.ConfigurationHelper;
import android.support.v4.view.ViewConfigurationCompat;
import android.view.ViewConfiguration;

/**
 * The class contains all configurations in Action Bar.
 *
 * <p>会确定屏幕尺寸
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ActionBarConfig {

    /**
     * Held for the object's whole life; every getter resolves its resources, theme or application
     * info through it.
     */
    private Context context;

    /**
     * Each call builds a fresh instance, so results follow the given Context's current
     * configuration.
     */
    public static ActionBarConfig of(Context context) {
        return new ActionBarConfig(context);
    }

    private ActionBarConfig(Context context) {
        this.context = context;
    }

    /**
     * @return 2, 3, 4 or 5, growing with the screen size
     */
    public int getScreenSizeType() {
        Resources resources = context.getResources();
        int screenWidthDp = ConfigurationHelper.getScreenWidthDp(resources);
        int screenHeightDp = ConfigurationHelper.getScreenHeightDp(resources);
        int smallestScreenWidthDp = ConfigurationHelper.getSmallestScreenWidthDp(resources);

        if (smallestScreenWidthDp <= 600 && screenWidthDp <= 600) {
            if ((screenWidthDp <= 960) || (screenHeightDp <= 720)) {
                if ((screenWidthDp <= 720) || (screenHeightDp <= 960)) {
                    if ((screenWidthDp < 500) && ((screenWidthDp <= 640) || (screenHeightDp <= 480))) {
                        if ((screenWidthDp <= 480) || (screenHeightDp <= 640)) {
                            return screenWidthDp >= 360 ? 3 : 2;
                        } else {
                            return 4;
                        }
                    } else {
                        return 4;
                    }
                } else {
                    return 5;
                }
            } else {
                return 5;
            }
        } else {
            return 5;
        }
    }

    /**
     * Returns false only on API levels below 19 when the device reports a permanent menu key.
     * Every other case returns true.
     */
    public boolean shouldShowOverflowMenu() {
        if (Build.VERSION.SDK_INT >= 19 || !ViewConfigurationCompat.hasPermanentMenuKey(ViewConfiguration.get(context))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Integer division rounds down, so a width of 1081 px gives 540.
     */
    public int getHalfScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels / 2;
    }

    public boolean isEmbedTabs() {
        return context.getResources().getBoolean(android.support.v7.appcompat.R.bool.abc_action_bar_embed_tabs);
    }

    /**
     * Takes the height from the theme's actionBarStyle, or 0 if that style sets none. When tabs
     * are not embedded, the height is capped at the stacked maximum. recycle must follow the last
     * read from the TypedArray.
     */
    public int getActionBarHeight() {
        TypedArray a = context.obtainStyledAttributes(null, android.support.v7.appcompat.R.styleable.ActionBar,
                android.support.v7.appcompat.R.attr.actionBarStyle, 0);
        int height = a.getLayoutDimension(android.support.v7.appcompat.R.styleable.ActionBar_height, 0);
        int maxHeight;
        Resources r = context.getResources();
        if (!isEmbedTabs()) {
            maxHeight = r.getDimensionPixelSize(android.support.v7.appcompat.R.dimen.abc_action_bar_stacked_max_height);
            height = Math.min(height, maxHeight);
        }
        a.recycle();
        return height;
    }

    /**
     * True when the app declares a targetSdkVersion of 13 or lower.
     */
    public boolean targetsOldSdk() {
        return context.getApplicationInfo().targetSdkVersion < 14;
    }

    /**
     * getDimensionPixelSize converts the dimen resource to whole pixels for the current density.
     */
    public int getStackedTabMaxWidth() {
        return context.getResources()
                .getDimensionPixelSize(android.support.v7.appcompat.R.dimen.abc_action_bar_stacked_tab_max_width);
    }
}
