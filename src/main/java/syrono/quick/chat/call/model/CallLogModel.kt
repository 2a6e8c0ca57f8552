/*
 * Describes one call-log row; every constructor value has a default, so a row can be built empty
 * and filled in later.
 */
package syrono.quick.chat.call.model

data class CallLogModel(
    var id: Int = 0,
    var profilePic: String? = null,
    var date: Long? = null,
    var contactName: String? = null,
    var contactId: String? = null,
    var phoneNumbersForInternalUse: List<String> = emptyList(),
    var tagName: String? = null,
    var direction: String? = null,
    var header: Boolean = false,
    var contactNumber: String? = null,
    var inContact: Boolean = false
){
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and
     * every copy starts as false.
     */
    var  isClicked:Boolean = false
}
