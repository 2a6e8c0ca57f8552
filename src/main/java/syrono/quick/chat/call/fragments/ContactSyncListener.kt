package syrono.quick.chat.call.fragments

import syrono.quick.chat.call.helpers.contactHelper.SyncContactListener
import syrono.quick.chat.call.model.callNContact.ContactDataModel

/**
 * Passes contact sync results to the contact adapter while All is selected, and shows a toast
 * when the sync stops.
 */
class ContactSyncListener(private val contactFragment: ContactFragment) : SyncContactListener {
    private val allShown get() = contactFragment.contactTagAdapter.selectedTagName() == "All"

    override fun onStop() {
        contactFragment.toast("Contact sync successfully")
    }

    override fun onStart() {
    }

    /**
     * requireActivity() throws if the fragment is no longer attached to an activity when sync
     * reports changes.
     */
    override fun insertedContacts(contacts: List<ContactDataModel>) {
        //handle changes in main thread
        contactFragment.requireActivity().runOnUiThread {
            if (allShown)
                contactFragment.contactAdapter.newContactsAdd(contacts)
        }

    }

    override fun deletedContacts(contacts: List<ContactDataModel>) {
        //handle changes in main thread
        contactFragment.requireActivity().runOnUiThread {
            if (allShown)
                contactFragment.contactAdapter.removeContacts(contacts)
        }

    }

    override fun updatedContacts(contacts: List<ContactDataModel>) {
        //handle changes in main thread
        contactFragment.requireActivity().runOnUiThread {
            if (allShown)
                contactFragment.contactAdapter.updateContacts(contacts)
        }

    }

}
