/*
 * Adjusts packed ARGB colours: the red, green and blue channels pass through unchanged and only
 * alpha is scaled and rounded.
 */
package extensions

import android.graphics.Color
import kotlin.math.roundToInt

object ColorUtils {
    // The colour with its alpha scaled by factor (0.5f = half as opaque).
    @JvmStatic
    fun withAlpha(color: Int, factor: Float): Int =
        Color.argb((Color.alpha(color) * factor).roundToInt(), Color.red(color), Color.green(color), Color.blue(color))
}
