// Stand-in for the library view com.joooonho.SelectableRoundedImageView, which no registry serves:
// an ImageView whose corners are rounded by the radii its layout gives it (sriv_left_top_corner_radius,
// sriv_right_top_corner_radius, sriv_left_bottom_corner_radius, sriv_right_bottom_corner_radius,
// or sriv_oval="true" for an oval). The attributes are found by name, so the app declares them in
// its own attrs; with none the view draws like a plain ImageView.
package com.joooonho;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SelectableRoundedImageView extends ImageView {
    private static final String[] CORNER_ATTRS = {
            "sriv_left_top_corner_radius", "sriv_right_top_corner_radius",
            "sriv_right_bottom_corner_radius", "sriv_left_bottom_corner_radius"};

    // Pairs of x and y radii, clockwise from the top-left corner, as Path.addRoundRect takes them.
    private final float[] radii = new float[8];
    private boolean oval;
    private boolean rounded;
    private final Path clipPath = new Path();

    public SelectableRoundedImageView(Context context) {
        super(context);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int resId = attrs.getAttributeNameResource(i);
            if ("sriv_oval".equals(name)) {
                oval = attrs.getAttributeBooleanValue(i, false);
                rounded |= oval;
                continue;
            }
            for (int corner = 0; corner < CORNER_ATTRS.length; corner++) {
                if (CORNER_ATTRS[corner].equals(name) && resId != 0) {
                    TypedArray a = context.obtainStyledAttributes(attrs, new int[]{resId});
                    float radius = a.getDimension(0, 0f);
                    a.recycle();
                    radii[corner * 2] = radius;
                    radii[corner * 2 + 1] = radius;
                    rounded |= radius > 0f;
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        RectF bounds = new RectF(0, 0, w, h);
        if (oval) {
            clipPath.addOval(bounds, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!rounded) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
