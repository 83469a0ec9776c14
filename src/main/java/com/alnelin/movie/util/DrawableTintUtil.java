/*
 * Returns a tinted copy of a drawable: mutate() gives it its own state, so tinting does not change
 * other drawables loaded from the same resource, and DrawableCompat.wrap makes setTint work on
 * older API levels. A null drawable yields null.
 */
package com.alnelin.movie.util;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * @ClassName: DrawableTintUtil
 * @Description: 用于显示图片时给图片染色的工具
 */
public class DrawableTintUtil {

    public static Drawable tintDrawable(Drawable drawable, int colorResId) {

        Drawable result = null;

        if (drawable != null) {

            Drawable tempDrawable = drawable.mutate();

            if (tempDrawable != null) {

                result = DrawableCompat.wrap(tempDrawable);

                if (result == null) {
                    result = tempDrawable;
                } else {
                    DrawableCompat.setTint(result, colorResId);
                    if (result == null) {
                        result = tempDrawable;
                    }
                }
            }
        }

        return result;


    }

}
