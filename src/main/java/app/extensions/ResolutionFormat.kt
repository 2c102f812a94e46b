/*
 * Formats a pixel size as a label with megapixels to one decimal.
 */
@file:JvmName("ResolutionFormat")

package app.extensions

import android.graphics.Point
import kotlin.math.roundToInt

/** Width x height with the megapixels: 4000 x 3000 gives "4000 x 3000 (12.0MP)". */
fun format(point: Point): String {
    // toLong avoids Int overflow; 4032 x 3024 gives 121.93, which rounds to 122, so 12.2MP.
    val megapixels = (point.x.toLong() * point.y / 100000.0).roundToInt() / 10f
    return "${point.x} x ${point.y} (${megapixels}MP)"
}
