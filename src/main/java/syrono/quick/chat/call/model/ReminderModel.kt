/*
 * Mutable holder for a contact reminder with a Long date, contact details, display numbers and a
 * header flag.
 */
package syrono.quick.chat.call.model

data class ReminderModel(
    var id: Int = 0,
    var reminderDate: Long? = null,
    var contactId: String? = null,
    var contactName: String? = null,
    var profilePic: String? = null,
    var phoneNumbersForDisplay: List<String> = emptyList(),
    var header:Boolean = false

)
