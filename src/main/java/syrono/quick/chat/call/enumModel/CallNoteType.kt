/*
 * Declares the four constants a call note's type can take.
 */
package syrono.quick.chat.call.enumModel

enum class CallNoteType {
    NOTE, MISSED_CALL, CALLED, RECEIVED_CALL
}
