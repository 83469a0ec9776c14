/*
 * Source of a Bitmap that reports whether it has finished loading.
 */
package com.alnelin;

import android.graphics.Bitmap;

public interface ImageProvider {

    boolean isLoaded();

    Bitmap getBitmap();
}
