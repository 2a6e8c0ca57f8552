/*
 * Holds one blocked phone entry: its id, three forms of the number and an optional contact name.
 */
package syrono.quick.chat.call.model

data class BlockedNumber(
    val id: Long,
    val number: String,
    val normalizedNumber: String,
    val numberToCompare: String,
    val contactName: String? = null,
)
