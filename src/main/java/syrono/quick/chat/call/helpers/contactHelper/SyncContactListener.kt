/*
 * Callback contract for contact syncing: start and stop signals, plus separate lists of inserted,
 * updated and deleted contacts.
 */
package syrono.quick.chat.call.helpers.contactHelper

import syrono.quick.chat.call.model.callNContact.ContactDataModel

interface SyncContactListener {

    fun onStart()

    fun onStop()

    fun insertedContacts(contacts: List<ContactDataModel>)

    fun updatedContacts(contacts: List<ContactDataModel>)

    fun deletedContacts(contacts: List<ContactDataModel>)

}
