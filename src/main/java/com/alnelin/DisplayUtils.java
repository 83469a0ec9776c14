/*
 * Converts between dip and pixels and reads screen size from the display metrics. There are two
 * density sources: DENSITY, read from system resources when the class loads, and a value taken
 * from a context and cached on the first getDensity call.
 */
package com.alnelin;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {

	/**
	 * Read once at class load, so dipToPx(int) needs no Context.
	 */
	public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
	/**
	 * Zero means the value has not been read yet; getDensity fills it on the first call and reuses
	 * it afterwards.
	 */
	public static float cachedDensity = 0.0f;
	private static Boolean cachedFlag = null;

	public static int dipToPx(int dip) {
		// Adding 0.5 before truncating rounds to nearest for non-negative input; for example, 3
		// dip at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
		return (int) (dip * DENSITY + 0.5f);
	}

	static public float getDensity(Context context) {
		if (cachedDensity == 0.0F) {
			cachedDensity = getDisplayMetrics(context).density;
		}
		return cachedDensity;
	}

	static public int getScreenWidth(Context context) {
		return getDisplayMetrics(context).widthPixels;
	}

	static public int getScreenHeight(Context context) {
		return getDisplayMetrics(context).heightPixels;
	}

	static public int dipToPx(Context ctx, int dp) {
		return (int) (dp * getDensity(ctx) + 0.5);
	}

	static public int pxToDip(Context ctx, int px) {
		// For example, 45 px at density 1.5 gives 30 + 0.5 = 30.5, which is truncated to 30.
		return (int) (px / getDensity(ctx) + 0.5);
	}

	/**
	 * 取得系统特定的 {@link android.util.DisplayMetrics}
	 */
	static public DisplayMetrics getDisplayMetrics(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		// The window service is taken from the application context, whatever context is passed in.
		context = context.getApplicationContext();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(dm);
		return dm;
	}

}
