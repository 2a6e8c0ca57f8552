package syrono.quick.chat.call.extensions

import android.database.Cursor

/**
 * Column reads by name. A missing column throws IllegalArgumentException.
 */
fun Cursor.getIntValue(key: String): Int = getInt(getColumnIndexOrThrow(key))

fun Cursor.getStringValue(key: String): String? = getString(getColumnIndexOrThrow(key))

fun Cursor.getLongValue(key: String): Long = getLong(getColumnIndexOrThrow(key))
