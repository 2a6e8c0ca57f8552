/*
 * Declares the three constants naming a contact's source type.
 */
package syrono.quick.chat.call.enumModel

public enum class ContactSourceType {
    NEW_CONTACT, VCFCard, CONTACT_BOOK
}
