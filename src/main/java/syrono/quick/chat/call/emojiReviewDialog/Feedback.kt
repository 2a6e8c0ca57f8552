package syrono.quick.chat.call.emojiReviewDialog

import java.time.LocalDateTime
import java.util.UUID

/**
 * Each new instance gets a fresh random id and local timestamp; FirebaseStore uses id as document
 * key.
 */
data class Feedback(
    var id: String = UUID.randomUUID().toString(),

    var feedbackMsg: String = "", //feedback message from user
    var rating: Int = 0,  //user rating

    var region: String = "", //country/region code, i.e. IN
    var device: String = "", //device model number
    var androidVersion: String = "",

    var created: String = LocalDateTime.now().toString()
)
