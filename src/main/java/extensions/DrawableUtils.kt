/*
 * Tints drawables with one colour; mutate() gives the drawable its own state, so other drawables
 * loaded from the same resource keep their colour.
 */
package extensions

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

object DrawableUtils {
    // Colours the drawable in place (source-in keeps its shape, replaces its colour).
    @JvmStatic
    fun tint(drawable: Drawable, color: Int) {
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
