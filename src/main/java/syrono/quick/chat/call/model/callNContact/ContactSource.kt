/*
 * Names a contact source and derives its identifier from its name and type.
 */
package syrono.quick.chat.call.model.callNContact

data class ContactSource(var name: String, var type: String, var publicName: String, var count: Int = 0) {
    /**
     * A name "Work" with type "x" gives "Work:x".
     */
    fun getFullIdentifier(): String = when (type) {
        "smt_private" -> type
        else -> "${name}:${type}"
    }
}
