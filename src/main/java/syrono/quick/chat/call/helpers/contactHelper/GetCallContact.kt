package syrono.quick.chat.call.helpers.contactHelper

import android.content.Context
import android.net.Uri
import android.telecom.Call

import syrono.quick.chat.call.R
import syrono.quick.chat.call.extensions.config
import syrono.quick.chat.call.extensions.formatPhoneNumber
import syrono.quick.chat.call.extensions.getMyContactsCursor
import syrono.quick.chat.call.helpers.ensureBackgroundThread
import syrono.quick.chat.call.helpers.callHelper.CallManager
import syrono.quick.chat.call.model.CallContact

/**
 * Conferences get a placeholder name and no lookup; no handle, or one without the tel: scheme,
 * gives an empty contact.
 */
fun getCallContact(context: Context, call: Call?, callback: (CallContact) -> Unit) {
    if (CallManager.isConference(call)) {
        val name = context.getString(R.string.conference)
        callback(CallContact(name, "", "",""))
        return
    }

    // The private contacts cursor is opened on the calling thread, before the background work
    // starts.
    val privateCursor = context.getMyContactsCursor(false, true)
    ensureBackgroundThread {
        val contact = CallContact("", "", "","")
        val handle = try {
            call?.details?.handle?.toString()
        } catch (e: NullPointerException) {
            null
        }
        if (handle == null) {
            privateCursor?.close()
            callback.invoke(contact)
            return@ensureBackgroundThread
        }
        val schemePrefix = "tel:"
        val number = Uri.decode(handle)
        // Handles without the tel: scheme (sip:, voicemail:) get the empty contact, as no handle does.
        if (number.startsWith(schemePrefix)) {
            val numberOnly = number.substringAfter(schemePrefix)
            fetchContacts(context) { contacts ->
                val privateContacts = getContacts(context, privateCursor)
                if (privateContacts.isNotEmpty()) {
                    contacts.addAll(privateContacts)
                }
                // The stored number may be formatted, but matching below uses the raw numberOnly.
                contact.number = if (context.config.formatPhoneNumbers) numberOnly.formatPhoneNumber() else numberOnly
                // Match when either number contains the other
                val firstContact = contacts.firstOrNull {
                    // An empty number, the caller's or a contact's, matches nothing, since every
                    // string contains the empty one.
                    numberOnly.isNotEmpty() && !it.number.isNullOrEmpty() &&
                        (it.number?.contains(numberOnly) == true || numberOnly.contains(it.number ?: ""))
                }
                if (firstContact != null) {
                    contact.name = firstContact.name ?: ""
                    contact.photoUri = firstContact.uri ?: ""
                } else {
                    contact.name = contact.number
                }

                callback(contact)
            }
        } else {
            privateCursor?.close()
            callback.invoke(contact)
        }
    }
}
