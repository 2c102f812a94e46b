/*
 * Tints a drawable resource with one colour and alpha.
 */
@file:JvmName("DrawableUtils")

package commons.extensions

import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

/** A private copy of the drawable, tinted with color and given alpha (0-255). */
@JvmOverloads
fun getColoredDrawable(resources: Resources, drawableId: Int, color: Int, alpha: Int = 255): Drawable {
    // mutate gives this drawable its own state, so the tint and alpha don't reach other drawables
    // loaded from the same resource.
    val drawable = resources.getDrawable(drawableId, null).mutate()
    // SRC_IN keeps the drawable's shape and transparency and replaces its colours with color.
    drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    drawable.alpha = alpha
    return drawable
}
