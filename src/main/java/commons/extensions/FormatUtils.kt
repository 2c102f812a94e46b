/*
 * Formats byte counts for display in steps of 1024, choosing the unit from the logarithm and
 * showing at most one decimal.
 */
@file:JvmName("FormatUtils")

package commons.extensions

import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

/** 1536 gives "1.5 kB"; 0 or less gives "0 B". */
fun formatSize(size: Long): String {
    if (size <= 0) return "0 B"
    val units = arrayOf("B", "kB", "MB", "GB", "TB")
    // Capped at TB, so sizes beyond it stay in TB with a larger number in front.
    val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt().coerceAtMost(units.size - 1)
    return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
}
