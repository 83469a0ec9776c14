package com.alnelin;

import android.graphics.Bitmap;

/**
 * A gallery page that can hand over the picture it shows, for saving. It is ImageProvider under
 * the gallery's names: isLoaded and getBitmap answer from isImageLoaded and getVisibleBitmap.
 */
public interface ImageFragmentCallback extends ImageProvider {

    /** The part of the picture on screen, or null when there is none. */
    Bitmap getVisibleBitmap();

    /** False while the picture is still loading. */
    boolean isImageLoaded();

    @Override
    default boolean isLoaded() {
        return isImageLoaded();
    }

    @Override
    default Bitmap getBitmap() {
        return getVisibleBitmap();
    }
}
