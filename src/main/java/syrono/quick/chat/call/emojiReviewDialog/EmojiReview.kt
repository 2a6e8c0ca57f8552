/*
 * Shows a five-star rating dialog and sends the chosen rating, with device details, to a Firestore
 * store and a webhook. showEmojiDialog fills the shared Feedback object with region, device and
 * Android version, then wires the star, close and submit listeners. Stars 1–3 only reveal the
 * feedback box and Submit, and Submit then sends the typed text. Stars 4–5 close the dialog and
 * run startProcess. The rating and feedbackMsg fields are copied into Feedback by setFeedback just
 * before each send, so they must be set before either sender runs.
 */
package syrono.quick.chat.call.emojiReviewDialog

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.view.ViewGroup
import java.util.Locale
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.databinding.EmojiReviewDialogBinding
import syrono.quick.chat.call.extensions.beGone
import syrono.quick.chat.call.extensions.makeInvisible
import syrono.quick.chat.call.extensions.makeVisible
import syrono.quick.chat.call.extensions.requestReview
import syrono.quick.chat.call.extensions.saveToReviewGiven

class EmojiReview(val activity: Activity) {

    companion object {
        /**
         * Each call builds a new instance, so rating, text and binding are not shared between
         * calls.
         */
        fun with(activity: Activity): EmojiReview {
            return EmojiReview(activity)
        }
    }
    /**
     * Inflated on the first showEmojiDialog call, and showWidget and dismissWidget check
     * isInitialized before touching it.
     */
    private lateinit var reviewBind: EmojiReviewDialogBinding

    private var title: String = ""

    /**
     * Stays 0 until a star is tapped, then holds 1–5.
     */
    private var rating: Int = 0

    /**
     * Holds the text box content after Submit, and is set to empty on the 4- and 5-star path.
     */
    private var feedbackMsg: String = ""

    /**
     * One object is reused across shows: showEmojiDialog overwrites region, device and version,
     * and setFeedback overwrites rating and text before each send.
     */
    private var feedback = Feedback()

    /**
     * When null, errors are only printed.
     */
    private var callback: EmojiReviewListener? = null


    /**
     * Returns an empty string if the lookup throws, and displayCountry itself is empty for a
     * locale with no country.
     */
    private fun getRegion(): String = try {
        Locale.getDefault().displayCountry
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    /**
     * Joins manufacturer and model with one space.
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return "${manufacturer} ${model}"
    }

    /**
     * Uses the user-visible release string, not the API level.
     */
    private fun getDeviceVersion(): String {
        return "${Build.VERSION.RELEASE}"
    }

    fun showEmojiDialog() {
        try {
            feedback.region = getRegion()
            feedback.device = getDeviceName()
            feedback.androidVersion = getDeviceVersion()

            // Inflated once and then reused, so each call re-attaches the star, close and submit
            // listeners to the same views, after taking the root out of the earlier dialog.
            if (!::reviewBind.isInitialized)  reviewBind = EmojiReviewDialogBinding.inflate(activity.layoutInflater)
            (reviewBind.root.parent as? ViewGroup)?.removeView(reviewBind.root)

            // A new Dialog is made on each show, and the listeners below capture this one, so they
            // close only the latest dialog.
            val dialog = Dialog(activity)
            dialog.setContentView(reviewBind.root)

            title = App.msgAppReview

            reviewBind.tvReviewAsk.text = title


            // Each star shows only its own highlight and hides the other four. Stars 1–3 send
            // nothing until Submit.
            reviewBind.ivStar1.setOnClickListener {
                rating = 1
                reviewBind.ivStartBack1.makeVisible()
                reviewBind.ivStartBack2.makeInvisible()
                reviewBind.ivStartBack3.makeInvisible()
                reviewBind.ivStartBack4.makeInvisible()
                reviewBind.ivStartBack5.makeInvisible()
                showWidget()
            }

            reviewBind.ivStar2.setOnClickListener {
                rating = 2
                reviewBind.ivStartBack2.makeVisible()
                reviewBind.ivStartBack1.makeInvisible()
                reviewBind.ivStartBack3.makeInvisible()
                reviewBind.ivStartBack4.makeInvisible()
                reviewBind.ivStartBack5.makeInvisible()
                showWidget()
            }

            reviewBind.ivStar3.setOnClickListener {
                rating = 3
                reviewBind.ivStartBack3.makeVisible()
                reviewBind.ivStartBack2.makeInvisible()
                reviewBind.ivStartBack1.makeInvisible()
                reviewBind.ivStartBack4.makeInvisible()
                reviewBind.ivStartBack5.makeInvisible()
                showWidget()
            }

            // High ratings skip the feedback form and go straight to the review flow
            reviewBind.ivStar4.setOnClickListener {
                rating = 4
                reviewBind.ivStartBack4.makeVisible()
                reviewBind.ivStartBack2.makeInvisible()
                reviewBind.ivStartBack3.makeInvisible()
                reviewBind.ivStartBack1.makeInvisible()
                reviewBind.ivStartBack5.makeInvisible()
                // Drops text kept from an earlier Submit on this instance, so it is not sent with
                // a high rating.
                feedbackMsg = ""
                // Hides the box and button, so a later show of the reused view starts without
                // them.
                dismissWidget()
                dialog.dismiss()
                startProcess()
            }

            reviewBind.ivStar5.setOnClickListener {
                rating = 5
                reviewBind.ivStartBack5.makeVisible()
                reviewBind.ivStartBack2.makeInvisible()
                reviewBind.ivStartBack3.makeInvisible()
                reviewBind.ivStartBack4.makeInvisible()
                reviewBind.ivStartBack1.makeInvisible()
                feedbackMsg = ""
                dismissWidget()
                dialog.dismiss()
                startProcess()
            }

            reviewBind.ivClose.setOnClickListener {
                dialog.dismiss()
            }

            // Unlike the 4–5 path, this path never calls requestReview. Failures inside the two
            // senders are caught there, so onError here comes only from reading text, dismissing
            // or saveToReviewGiven.
            reviewBind.btnSubmit.setOnClickListener {
                try {
                    feedbackMsg = reviewBind.etFeedbackMsg.text.toString()
                    dialog.dismiss()
                    storeToFirebase()
                    slackWebHookCall()
                    activity.saveToReviewGiven()
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback?.onError(e)
                }
            }


            dialog.show()

            // Applied after show() so the shown window takes the full width.
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onError(e)
        }
    }

    /**
     * Steps run in order. If requestReview throws, storing, the webhook and the given-flag are all
     * skipped, and the error is only printed, never passed to the callback.
     */
    private fun startProcess(
    ) {
        try {
            activity.requestReview()
            storeToFirebase()
            slackWebHookCall()
            activity.saveToReviewGiven()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both senders call this first, so each sends the same rating and text.
     */
    private fun setFeedback() {
        feedback.rating = rating
        feedback.feedbackMsg = feedbackMsg
    }

    /**
     * A failure here is printed, and the webhook call still runs after it.
     */
    private fun storeToFirebase() {
        try {
            setFeedback()
            FirebaseStore
                .with(activity)
                .setFeedback(feedback)
                .storeToFirestore()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun slackWebHookCall() {
        try {
            setFeedback()
            SlackWebHook
                .with(activity)
                .setFeedback(feedback)
                .webHook()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showWidget() {
        try {
            if (::reviewBind.isInitialized) {
                reviewBind.etFeedbackMsg.makeVisible()
                reviewBind.btnSubmit.makeVisible()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses beGone, which also frees the layout space, whereas the star highlights only use
     * makeInvisible.
     */
    private fun dismissWidget() {
        try {
            if (::reviewBind.isInitialized) {
                reviewBind.etFeedbackMsg.beGone()
                reviewBind.btnSubmit.beGone()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
