/*
 * Counts the device's raw contacts per account in one pass over the contacts provider and turns
 * each account into a ContactSource.
 */
package syrono.quick.chat.call.helpers.contactHelper

import android.content.Context
import android.provider.ContactsContract
import syrono.quick.chat.call.model.callNContact.ContactSource

class ContactSourcesHelper(private val context: Context) {

    /**
     * The accounts that hold the device's (not deleted) raw contacts, one ContactSource per
     * account name and type, with its raw contact count. A null name or type reads as "". Without
     * the contacts permission, or on any failure, the sources found so far are returned.
     */
    fun getDeviceContactSources(): MutableCollection<ContactSource> {
        // LinkedHashMap keeps accounts in first-seen order. Keying on name and type together keeps
        // same-named accounts of different types apart.
        val counts = LinkedHashMap<Pair<String, String>, Int>()
        val projection = arrayOf(ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE)
        val selection = "${ContactsContract.RawContacts.DELETED} = ?"
        try {
            // DELETED = 0 skips raw contacts marked for deletion. A null cursor leaves the map
            // empty.
            context.contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, projection, selection, arrayOf("0"), null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val account = Pair(cursor.getString(0) ?: "", cursor.getString(1) ?: "")
                    counts[account] = (counts[account] ?: 0) + 1
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Example: three rows of ("A", "T") and one row with null name and type give ("A", "T",
        // "A", 3) and ("", "", "", 1). The account name is passed twice.
        return counts.mapTo(ArrayList()) { (account, count) ->
            ContactSource(account.first, account.second, account.first, count)
        }
    }
}
