/*
 * Linearly interpolates two packed ARGB colors channel by channel, taking the source as Object and
 * casting it to Integer.
 */
package com.alnelin.movie.util;

public class ColorUtils2 {

    /**
     * 返回sourceColor与targetColor用radio滑动之后的渐变效果
     */
    public static Integer blendColor(final float radio, final Object sourceColorObj, final Integer targetColorObj) {
        // Both casts throw ClassCastException if the source object is not an Integer.
        Integer sourceColor = (Integer) sourceColorObj;
        Integer targetColor = (Integer) targetColorObj;

        final int r1 = (sourceColor >> 16) & 0xFF;
        final int g1 = (sourceColor >> 8) & 0xFF;
        final int b1 = sourceColor & 0xFF;
        final int r2 = (targetColor >> 16) & 0xFF;
        final int g2 = (targetColor >> 8) & 0xFF;
        final int b2 = targetColor & 0xFF;

        final int a1 = (sourceColor >> 24) & 0xFF;
        final int a2 = (targetColor >> 24) & 0xFF;
        // Each channel moves from source toward target by radio and truncates toward zero, e.g.
        // alpha 0 to 255 at 0.5 gives 127; radio 0 returns the source and 1 the target.
        final int a3 = a1 + (int) ((a2 - a1) * radio);

        final int r3 = r1 + (int) ((r2 - r1) * radio);
        final int g3 = g1 + (int) ((g2 - g1) * radio);
        final int b3 = b1 + (int) ((b2 - b1) * radio);

        // Repacks the channels as alpha<<24 | red<<16 | green<<8 | blue.
        return b3 | (a3 << 24 | r3 << 16 | g3 << 8);
    }
}
