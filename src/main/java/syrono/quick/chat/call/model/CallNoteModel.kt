/*
 * Describes a note tied to a contact id, with optional type and content.
 */
package syrono.quick.chat.call.model

import java.util.Date

data class CallNoteModel(
    var id: Int = 0,
    var contactId: String? = null,
    var type: String? = null,
    var content: String? = null,
    var date: Long = Date().time,
    var header: Boolean = false
)
