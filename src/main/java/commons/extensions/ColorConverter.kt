/*
 * Colour helpers on packed ARGB ints. darkenColor lowers the HSV value, and getContrastColor picks
 * a readable foreground by weighted luminance.
 */
@file:JvmName("ColorConverter")

package commons.extensions

import android.graphics.Color

/** The colour with its brightness lowered by factor percent (white gives a light grey). */
@JvmOverloads
fun darkenColor(color: Int, factor: Int = 8): Int {
    if (color == Color.WHITE) return -2105377
    if (color == Color.BLACK) return Color.BLACK
    val hsv = FloatArray(3)
    Color.colorToHSV(color, hsv)
    // factor is a percentage of the 0-1 value: the default of 8 takes a value of 0.5 down to 0.42,
    // and any value below 0.08 down to 0. Alpha is kept unchanged.
    hsv[2] = (hsv[2] - factor / 100f).coerceAtLeast(0f)
    return Color.HSVToColor(Color.alpha(color), hsv)
}

/** Dark grey on light colours, white on dark ones, for text and icons drawn on color. */
fun getContrastColor(color: Int): Int {
    // Weighted luminance on a 0-255 scale, with alpha ignored. Yellow (255,255,0) gives 225 and so
    // dark grey; pure blue gives 29 and so white.
    val y = (299 * Color.red(color) + 587 * Color.green(color) + 114 * Color.blue(color)) / 1000
    return if (y >= 149 && color != Color.BLACK) 0xFF333333.toInt() else Color.WHITE
}
