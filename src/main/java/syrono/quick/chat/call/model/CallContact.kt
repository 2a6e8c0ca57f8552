/*
 * Carries a contact's name, photo URI, number and number label, all mutable and non-null.
 */
package syrono.quick.chat.call.model

data class CallContact(
    var name: String,
    var photoUri: String,
    var number: String,
    var numberLabel: String
)
