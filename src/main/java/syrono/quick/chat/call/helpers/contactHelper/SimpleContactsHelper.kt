/*
 * Answers whether a phone number is known, checking the private contacts first and the system
 * phone book second, all inside ensureBackgroundThread. The answer comes only through the
 * callback.
 */
package syrono.quick.chat.call.helpers.contactHelper

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import syrono.quick.chat.call.extensions.normalizePhoneNumber
import syrono.quick.chat.call.helpers.ensureBackgroundThread

class SimpleContactsHelper(private val context: Context) {

    /**
     * Calls back true when the number belongs to a phone-book contact or to a contact in the
     * private cursor (read as getSimpleContacts reads it, and closed). The lookup runs through
     * ensureBackgroundThread, so from the main thread the callback comes on another thread.
     */
    fun exists(number: String, privateCursor: Cursor?, callback: (Boolean) -> Unit) {
        ensureBackgroundThread {
            // The number is normalized once and matched against each stored normalizedNumber.
            // PhoneNumberUtils.compare on the raw value also matches numbers whose stored
            // normalized form is empty or written differently.
            val normalized = number.normalizePhoneNumber()
            val inPrivateContacts = getSimpleContacts(context, privateCursor).any { contact ->
                contact.phoneNumbers.any {
                    it.normalizedNumber == normalized || PhoneNumberUtils.compare(it.value, number)
                }
            }
            // The || short-circuits, so the phone-book query runs only when no private contact
            // matched.
            callback(inPrivateContacts || existsInPhoneBook(number))
        }
    }

    /**
     * PhoneLookup matches the number the way the phone book does. False without the contacts
     * permission or a provider.
     */
    private fun existsInPhoneBook(number: String): Boolean {
        // An empty number skips the provider query.
        if (number.isEmpty()) return false
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        return try {
            // Any returned row counts as a match. use closes the cursor, and a null cursor gives
            // false.
            context.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup._ID), null, null, null)?.use {
                it.count > 0
            } ?: false
        } catch (e: Exception) {
            false
        }
    }
}
