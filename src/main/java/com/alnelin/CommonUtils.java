/*
 * Small static helpers for null-tolerant text and equality checks, closing a resource without
 * throwing, and bounding a number to a range.
 */
package com.alnelin;

import android.support.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;

public class CommonUtils {

	public static boolean isEmpty(@Nullable CharSequence charSequence) {
		return charSequence == null || charSequence.length() == 0;
	}

	/**
	 * A null argument is ignored, and an IOException from close is passed to ErrorReporter rather
	 * than thrown to the caller.
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				ErrorReporter.report(e);
			}
		}
	}

	public static boolean isEqual(Object object1, Object object2) {
		// Two nulls count as equal, while a null first argument with a non-null second does not.
		return object1 == object2 || (object1 != null && object1.equals(object2));
	}

	/**
	 * Values below min give min and values above max give max; for example, clamp(15, 0, 10)
	 * returns 10 and clamp(-3, 0, 10) returns 0.
	 */
	public static int clamp(int value, int min, int max) {
		if (value < min) {
			return min;
		} else {
			return value > max ? max : value;
		}
	}

	/**
	 * Same ordering as the int version; a NaN value fails both comparisons and so is returned
	 * unchanged.
	 */
	public static float clamp(float value, float min, float max) {
		if (value < min) {
			return min;
		} else {
			return value > max ? max : value;
		}
	}
}
