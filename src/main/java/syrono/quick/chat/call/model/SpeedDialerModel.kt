/*
 * Mutable speed-dial entry with the contact's identity, internal phone numbers and a visibility
 * flag that defaults to true.
 */
package syrono.quick.chat.call.model

data class SpeedDialerModel(
    var id: String = "",
    var phoneNumbersForInternal: List<String> = emptyList(),
    var contactName: String? = null,
    var contactId: String? = null,
    var visible: Boolean = true
)
