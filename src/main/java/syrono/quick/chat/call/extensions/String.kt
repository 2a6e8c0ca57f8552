package syrono.quick.chat.call.extensions

import android.telephony.PhoneNumberUtils
import java.util.Locale

/**
 * The last 9 digits of the normalized number, so "+1 800 555 0100" and "8005550100" compare
 * equal whatever the country prefix.
 */
fun String.trimToComparableNumber(): String {
    val normalizedNumber = normalizePhoneNumber()
    return normalizedNumber.substring(maxOf(0, normalizedNumber.length - 9))
}

/**
 * A block-list entry is a pattern when it holds a '*' wildcard and otherwise only digits and '+',
 * e.g. "+1800*".
 */
fun String.isBlockedNumberPattern(): Boolean =
    contains('*') && all { it.isDigit() || it == '+' || it == '*' }

/**
 * Formats for the default locale's country; the string itself when it cannot be formatted.
 */
fun String.formatPhoneNumber(): String =
    PhoneNumberUtils.formatNumber(this, Locale.getDefault().country) ?: this

/**
 * Keeps the dialable characters only, e.g. "+1 (800) 555-0100" gives "+18005550100".
 */
fun String.normalizePhoneNumber(): String = PhoneNumberUtils.normalizeNumber(this)
