/*
 * Builds tinted or two-colour drawables. tintDrawable recolours an existing drawable in place with
 * a lighting filter. createTwoColorDrawable stacks two filled shapes so that an inset on the
 * second layer exposes a band of the first.
 */
package com.alnelin;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.annotation.ColorInt;

public class DrawableUtils {
	private static final String TAG = DrawableUtils.class.getSimpleName();
	private static final Canvas canvas = new Canvas();

	public static ColorFilter tintDrawable(Drawable drawable, @ColorInt int colour) {
		// A black multiply zeroes every RGB channel and the add term supplies the colour, so drawn
		// pixels become exactly that colour while their alpha is kept.
		ColorFilter filter = new LightingColorFilter(Color.argb(255, 0, 0, 0), colour);
		drawable.setColorFilter(filter);
		// Returned so the caller can apply the same filter elsewhere.
		return filter;
	}

	public static LayerDrawable createTwoColorDrawable(@ColorInt int firstColor,
													   @ColorInt int secondColor,
													   int offset,
													   boolean isDivider) {
		ShapeDrawable shapeDrawable0 = new ShapeDrawable();
		shapeDrawable0.getPaint().setStyle(Paint.Style.FILL);
		shapeDrawable0.getPaint().setColor(firstColor);

		ShapeDrawable shapeDrawable1 = new ShapeDrawable();
		shapeDrawable1.getPaint().setStyle(Paint.Style.FILL);
		shapeDrawable1.getPaint().setColor(secondColor);

		Drawable[] drawables = new Drawable[]{shapeDrawable0, shapeDrawable1};
		LayerDrawable layerDrawable = new LayerDrawable(drawables);
		// Only layer 1 is inset. A divider moves its top down by offset, and otherwise its bottom
		// moves up, leaving a firstColor strip offset pixels tall at the top or bottom. For
		// example, offset 2 with isDivider true shows a 2 px firstColor line above the secondColor
		// area.
		layerDrawable.setLayerInset(1, 0, isDivider ? offset : 0, 0, isDivider ? 0 : offset);

		return layerDrawable;
	}

}
