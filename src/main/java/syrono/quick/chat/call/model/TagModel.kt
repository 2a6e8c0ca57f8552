/*
 * Mutable tag record with a name, a colour code string and a nullable order index.
 */
package syrono.quick.chat.call.model

data class TagModel(
    var tagId: Int = 0,
    var tagName: String? = null,
    var tagColorCode: String? = null,
    var orderIndex: Int? = 0
)
