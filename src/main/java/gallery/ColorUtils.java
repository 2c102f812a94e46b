/*
 * Static colour arithmetic on packed ARGB ints for the theme code.
 */
package gallery;

import android.graphics.Color;

/**
 * Colour helpers of the theme code.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour at 80 % of its brightness, alpha kept. */
    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales only the brightness: a value of 1.0 becomes 0.8, and hue and saturation stay the
        // same.
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /** The colour with its alpha replaced (0..255). */
    public static int withAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }

    /** The colour made partly see-through (alpha 175 of 255), for a translucent status bar. */
    public static int toTranslucent(int color) {
        // The colour's own alpha is dropped, so even a half-transparent input comes out at 175.
        return Color.argb(175, Color.red(color), Color.green(color), Color.blue(color));
    }
}
