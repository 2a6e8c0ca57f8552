@file:JvmName("TimeHelper")

package syrono.quick.chat.call.helpers

import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers for the day-grouped lists. Patterns are SimpleDateFormat patterns in the default
 * locale and time zone. Each comes in a top-level and an extension form, as the callers use both.
 */
fun parseTime(millis: Long, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

@JvmName("parseTimeExt")
fun Long.parseTime(pattern: String): String = parseTime(this, pattern)

/**
 * Reads a date string back to epoch millis, e.g. a day key "12 Mar 2024" to that day's midnight.
 * Null when the string does not match the pattern.
 */
fun parseTimeToLong(date: String, pattern: String): Long? {
    return try {
        SimpleDateFormat(pattern, Locale.getDefault()).parse(date)?.time
    } catch (e: Exception) {
        null
    }
}

@JvmName("parseTimeToLongExt")
fun String.parseTimeToLong(pattern: String): Long? = parseTimeToLong(this, pattern)

/**
 * Like the two-argument form, but never null: a date that does not match inPattern is read with
 * outPattern, and one that matches neither gives 0.
 */
fun parseTimeToLong(date: String, inPattern: String, outPattern: String): Long =
    parseTimeToLong(date, inPattern) ?: parseTimeToLong(date, outPattern) ?: 0L

/**
 * The label for a header row: the millis formatted with the pattern.
 */
fun parseTimeToString(millis: Long, pattern: String): String = parseTime(millis, pattern)

@JvmName("parseTimeToStringExt")
fun Long.parseTimeToString(pattern: String): String = parseTimeToString(this, pattern)

/**
 * Shows a time picker opened at the current time. The callback gets the epoch millis of today at
 * the picked hour and minute, with seconds and millis zeroed; it is not called on cancel.
 */
fun timeDialog(context: Context, callback: (Long) -> Unit) {
    val now = Calendar.getInstance()
    TimePickerDialog(context, { _, hourOfDay, minute ->
        val picked = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        callback(picked.timeInMillis)
    }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), DateFormat.is24HourFormat(context)).show()
}
