/*
 * Callbacks for the review dialog: submitted feedback with its rating, and errors.
 */
package syrono.quick.chat.call.emojiReviewDialog

interface EmojiReviewListener {

    fun onSubmitClick(feedback: String, rating: Int)

    fun onError(e: Exception)
}
