/*
 * Turns a Feedback into text, wraps it in a JSON object and posts it on the IO dispatcher.
 * setFeedback and setUri must come before callApi, which returns at once without waiting. Any
 * error in the post, including a uri that cannot be parsed, is printed and otherwise ignored, and
 * the response code is only logged.
 */
package syrono.quick.chat.call.emojiReviewDialog

import android.app.Activity
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import syrono.quick.chat.call.helpers.Debug

private const val TAG = "WebhookApi"

/**
 * Posts a feedback to a Slack incoming webhook. Slack takes a JSON body whose "text" field is the
 * message, so the feedback is written into that text.
 */
class WebhookApi(val activity: Activity) {
    /**
     * Stays a default Feedback until setFeedback replaces it.
     */
    private var feedback = Feedback()
    private var uri: String = ""

    companion object {
        fun with(activity: Activity): WebhookApi {
            return WebhookApi(activity)
        }
    }

    fun setFeedback(feedback: Feedback): WebhookApi {
        this.feedback = feedback
        return this
    }

    fun setUri(uri: String): WebhookApi {
        this.uri = uri
        return this
    }

    fun callApi() {
        // Gson escapes the newlines and quotes in the text, so the multi-line message stays valid
        // JSON.
        val body = Gson().toJson(mapOf("text" to feedbackText()))
        // A fresh scope per call, not tied to the activity, so the post carries on after the
        // screen closes.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val connection = URL(uri).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // use closes the stream after the UTF-8 bytes are written.
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                // Reading responseCode waits for the server's reply.
                Debug.d(TAG, "Webhook response code: ${connection.responseCode}")
                connection.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * One field per line in a fixed order, each interpolated with its string form.
     */
    private fun feedbackText(): String =
        "Rating: ${feedback.rating}\n" +
            "Feedback: ${feedback.feedbackMsg}\n" +
            "Region: ${feedback.region}\n" +
            "Device: ${feedback.device}\n" +
            "Android version: ${feedback.androidVersion}\n" +
            "Created: ${feedback.created}\n" +
            "Id: ${feedback.id}"
}
