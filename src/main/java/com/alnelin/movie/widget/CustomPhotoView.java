package com.alnelin.movie.widget;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * Zoomable article photo: pinch and double tap zoom, a tap reports where on the photo it fell,
 * and getVisibleRectangleBitmap gives the part on screen (all from PhotoView).
 */
public class CustomPhotoView extends PhotoView {

    public CustomPhotoView(Context context) {
        super(context);
    }

    public CustomPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
