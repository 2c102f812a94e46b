/*
 * Turns epoch milliseconds into display text with Android's DateFormat patterns, joining the date
 * and the time with a comma.
 */
package extensions

import android.content.Context
import android.text.format.DateFormat
import java.util.Calendar

// Date text of the lists and the properties sheet: "dd.MM.yyyy, HH:mm" unless other patterns are
// given; the time follows the device's 12/24-hour setting when a context is given.
object DateFormatter {
    @JvmStatic
    fun formatDate(time: Long, context: Context? = null, dateFormat: String? = null, timeFormat: String? = null): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Without a context the 24-hour form is used. With one, a device set to 12-hour time gets
        // an AM/PM suffix.
        val hours = if (context != null && !DateFormat.is24HourFormat(context)) "hh:mm a" else "HH:mm"
        return DateFormat.format("${dateFormat ?: "dd.MM.yyyy"}, ${timeFormat ?: hours}", calendar).toString()
    }
}
