/*
 * Sends a Feedback through WebhookApi to App.webHookUrl, but only when App.slackFeedback is true.
 * The calls run in this order: with, then setFeedback, then webHook.
 */
package syrono.quick.chat.call.emojiReviewDialog

import android.app.Activity
import syrono.quick.chat.call.application.App

class SlackWebHook(val activity: Activity) {
    private var feedback = Feedback()

    companion object {
        fun with(activity: Activity): SlackWebHook {
            return SlackWebHook(activity)
        }
    }

    fun setFeedback(feedback: Feedback): SlackWebHook{
        this.feedback = feedback
        return this
    }

    fun webHook() {
        try {
            if (App.slackFeedback)
                callApi()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun callApi() {
        WebhookApi.with(activity).setFeedback(feedback).setUri(App.webHookUrl).callApi()
    }
}
