/*
 * Returns every contact held in the app's local contactsDB, casting the result of fetchContacts to
 * an ArrayList.
 */
package syrono.quick.chat.call.helpers.contactHelper

import android.content.Context

import syrono.quick.chat.call.extensions.contactsDB
import syrono.quick.chat.call.model.callNContact.ContactDataModel

class LocalContactsHelper(val context: Context) {
    companion object

    fun getAllContacts(favoritesOnly: Boolean = false): ArrayList<ContactDataModel> {
        val contactsDB = context.contactsDB.fetchContacts()
        return contactsDB as ArrayList<ContactDataModel>
    }


}
