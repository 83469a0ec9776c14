/*
 * Blends two packed ARGB colors by linear interpolation of each 8-bit channel, giving one step of
 * a gradient between them.
 */
package com.js.movie.util;

public class ColorUtil {
    /**
     * 颜色渐变实现
     * rate 取值 [0, 1]
     */
    public static Integer blendColors(float rate, Object color1,Integer color2) {

        // color1 must hold an Integer or the cast throws ClassCastException; each channel is
        // shifted down and masked to 0..255.
        int color1_alpha = (((Integer) color1) >> 24) & 0xFF;
        int color1_red = (((Integer) color1) >> 16) & 0xFF;
        int color1_green = (((Integer) color1) >> 8) & 0xFF;
        int color1_blue = (((Integer) color1)) & 0xFF;

        int color2_alpha = (((Integer) color2) >> 24) & 0xFF;
        int color2_red = (((Integer) color2) >> 16) & 0xFF;
        int color2_green = (((Integer) color2) >> 8) & 0xFF;
        int color2_blue = (((Integer) color2)) & 0xFF;

        // Each channel moves rate of the way from color1 to color2, truncated toward zero: red 0
        // to 255 at rate 0.5 gives 0 + (int)127.5 = 127.
        int newA = color1_alpha + (int) ((color2_alpha - color1_alpha) * rate);
        int newR = color1_red + (int) ((color2_red - color1_red) * rate);
        int newG = color1_green + (int) ((color2_green - color1_green) * rate);
        int newB = color1_blue + (int) ((color2_blue - color1_blue) * rate);
        // Rate 0 gives back color1 and rate 1 gives color2.
        return newA << 24 | newR << 16 | newG << 8 | newB;
    }

}
