/*
 * Turns raw EXIF tags into the short strings the properties sheet shows, each function returning
 * an empty string when the needed tags are missing or cannot be parsed.
 */
@file:JvmName("ExifUtils")

package app.extensions

import android.content.Context
import androidx.exifinterface.media.ExifInterface
import extensions.DateFormatter
import java.text.SimpleDateFormat
import java.util.Locale

// Readable EXIF values for the properties sheet; "" when the photo does not carry them.

/** The original date and time (else the file's EXIF date) in the app's date format. */
fun getDateTaken(exif: ExifInterface, context: Context): String {
    val dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL) ?: exif.getAttribute(ExifInterface.TAG_DATETIME)
    if (dateTime.isNullOrEmpty()) return ""
    return try {
        // EXIF keeps the time with no zone, so the device's default zone is used; a malformed
        // value throws, including a null from parse, and gives "".
        val time = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.ENGLISH).parse(dateTime)!!.time
        DateFormatter.formatDate(time, context, null, null).trim()
    } catch (e: Exception) {
        ""
    }
}

/** Make and model, e.g. "Google Pixel 7". */
fun getCameraModel(exif: ExifInterface): String {
    val make = exif.getAttribute(ExifInterface.TAG_MAKE)
    if (make.isNullOrEmpty()) return ""
    // A missing model leaves just the make, with the trailing space trimmed.
    return "$make ${exif.getAttribute(ExifInterface.TAG_MODEL) ?: ""}".trim()
}

/** Aperture, focal length, exposure time and ISO, e.g. "F/1.8  4.4mm  1/120s  ISO-100". */
fun getExifProperties(exif: ExifInterface): String {
    val parts = ArrayList<String>()
    exif.getAttribute(ExifInterface.TAG_F_NUMBER)?.takeIf { it.isNotEmpty() }?.let {
        // Trailing zeros go only after a decimal point: "1.80" gives F/1.8, "2.0" gives F/2, and
        // "16" stays F/16.
        parts.add("F/" + if (it.contains('.')) it.trimEnd('0').trimEnd('.') else it)
    }
    val focalLength = exif.getAttributeDouble(ExifInterface.TAG_FOCAL_LENGTH, 0.0)
    if (focalLength > 0) parts.add("${focalLength}mm")
    val exposure = exif.getAttributeDouble(ExifInterface.TAG_EXPOSURE_TIME, 0.0)
    // Below one second the time is shown as a reciprocal, so 0.008 gives 1/125s; longer exposures
    // keep the decimal, e.g. 2.0s.
    if (exposure > 0) parts.add(if (exposure >= 1) "${exposure}s" else "1/${Math.round(1 / exposure)}s")
    exif.getAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY)?.takeIf { it.isNotEmpty() }?.let { parts.add("ISO-$it") }
    return parts.joinToString("  ")
}
