/*
 * Returns a tinted version of a drawable. mutate() detaches it from shared constant state so the
 * tint does not affect other drawables from the same resource. DrawableCompat then wraps it and
 * applies the tint.
 */
package com.js.movie.util;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public class TintUtil {

    /**
     * Returns null for a null input. Otherwise it returns the wrapped drawable with its tint set,
     * or the untinted mutated drawable if wrap returns null.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable result = null;
        if (drawable != null) {
            Drawable newDrawable = drawable.mutate();
            if (newDrawable != null) {
                result = DrawableCompat.wrap(newDrawable);
                if (result == null) {
                    result = newDrawable;
                } else {
                    DrawableCompat.setTint(result, color);
                    if (result == null) {
                        result = newDrawable;
                    }
                }
            }
        }
        return result;
    }

}
