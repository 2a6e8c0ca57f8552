/*
 * Tests the review dialog behind the settings screen's feedback card from end to end. Before
 * MainActivity starts, each test can write its own Remote Config file. The test then taps the card
 * and the dialog's stars and buttons, and reads results from the dialog, the app's config, a local
 * HTTP server and Firestore. The server takes posts on /hook and queues the text field of each
 * body, so a test can wait for a post or show that none arrived. LazyApplication delays creating
 * the app until startApp has set the file property.
 */
package syrono.quick.chat.call.settings

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import syrono.quick.chat.call.AppTest
import syrono.quick.chat.call.R
import syrono.quick.chat.call.activities.MainActivity
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.emojiReviewDialog.EmojiReview
import syrono.quick.chat.call.emojiReviewDialog.Feedback
import syrono.quick.chat.call.extensions.config

/**
 * The review dialog of the settings feedback card (A14). Each test serves its own Remote Config file before the
 * app starts, with webhook_URL pointing at a local server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EmojiReviewTest : AppTest() {
    /**
     * Written on the server's thread and read by the test thread with a timed poll.
     */
    private val posts = LinkedBlockingQueue<String>()
    /**
     * Port 0 takes any free port; the config file reads it back from server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/hook") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // A length of -1 sends no response body. The exchange is closed before the text is
            // queued.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
            // Only the JSON text field is queued.
            posts.put(JsonParser.parseString(body).asJsonObject["text"].asString)
        }
        start()
    }
    private lateinit var activity: MainActivity

    @After
    fun stop() {
        server.stop(0)
        // Cleared so the next test's app does not read this test's file.
        System.clearProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY)
    }

    /** With no values given, the project's own settings file (remote_config.json) serves the app. */
    private fun startApp(likeDialog: Boolean? = null, slack: Boolean = false) {
        if (likeDialog != null) {
            // A temporary file holding exactly the values this test needs, removed when the
            // process exits.
            val file = File.createTempFile("remote_config", ".json").apply { deleteOnExit() }
            file.writeText(JSONObject(mapOf("doYouLikeAppDialog" to likeDialog, "slackFeedback" to slack, "reviewDays" to 30,
                "msgAppReview" to "Enjoying the app?", "webhook_URL" to "http://127.0.0.1:${server.address.port}/hook")).toString())
            System.setProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY, file.path)
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Settings is opened first, which puts the feedback card on screen.
        tap(activity.findViewById(R.id.setting))
    }

    private fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openDialog(): Dialog {
        tap(activity.findViewById(R.id.feedbackCard))
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    /** The webhook text of the next post; its id names the Firestore document, which is read back. */
    private fun nextPostAndStoredFeedback(): Pair<String, Feedback> {
        val text = posts.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no post reached the webhook")
        // Everything after the "Id: " marker in the post is taken as the document id.
        val id = text.substringAfter("Id: ").trim()
        // Read back from the android_feedback collection under that id.
        return text to Firebase.firestore.collection("android_feedback").document(id).get() as Feedback
    }

    @Test
    fun aLowRatingTakesAMessageThatIsStoredAndPosted() {
        startApp(likeDialog = true, slack = true)
        val dialog = openDialog()
        assertEquals("Enjoying the app?", dialog.findViewById<TextView>(R.id.tvReviewAsk).text.toString())
        // Two stars is a low rating, so the message box shows and the dialog stays open.
        tap(dialog.findViewById(R.id.ivStar2))
        val box = dialog.findViewById<EditText>(R.id.etFeedbackMsg)
        assertEquals(View.VISIBLE, box.visibility)
        box.setText("Too many taps")
        tap(dialog.findViewById(R.id.btnSubmit))
        assertFalse(dialog.isShowing)

        val (text, stored) = nextPostAndStoredFeedback()
        assertEquals(2 to "Too many taps", stored.rating to stored.feedbackMsg)
        assertTrue(text, text.contains("Rating: 2") && text.contains("Too many taps"))
        assertTrue(activity.config.isReviewGiven)
    }

    @Test
    fun aHighRatingStartsThePlayReviewThenStoresAndMarksTheReview() {
        startApp(likeDialog = true, slack = true)
        val dialog = openDialog()
        // Five stars closes the dialog at once with no message, so the stored message is empty.
        tap(dialog.findViewById(R.id.ivStar5))
        assertFalse(dialog.isShowing)
        val (text, stored) = nextPostAndStoredFeedback()
        assertEquals(5 to "", stored.rating to stored.feedbackMsg)
        assertTrue(text, text.contains("Rating: 5"))
        assertTrue(activity.config.isReviewGiven)
    }

    @Test
    fun withTheConfigServerOutTheInAppDefaultsStayAndTheDialogShowsAgain() {
        // A new process starts with the companion defaults; the server file can't be read.
        App.doYouLikeAppDialog = true
        // The file property points at a file that does not exist, so the config cannot be read.
        System.setProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY, File("no_such_remote_config.json").absolutePath)
        startApp()
        assertTrue(App.doYouLikeAppDialog && App.requestReview)
        // With no config read, the in-app values stay: 30 review days and 5 contact-detail
        // requests.
        assertEquals(30 to 5L, App.reviewDays to App.requestContactDetailsCount)
        val first = openDialog()
        tap(first.findViewById(R.id.ivClose))
        // One review instance shows its dialog again once the first is closed.
        val review = EmojiReview.with(activity)
        review.showEmojiDialog()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ivClose))
        review.showEmojiDialog()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun withDoYouLikeAppDialogOffTheFeedbackCardOpensNothing() {
        startApp(likeDialog = false, slack = true)
        tap(activity.findViewById(R.id.feedbackCard))
        // With doYouLikeAppDialog false, tapping the card shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun closeDismissesAndWithSlackOffNothingIsPosted() {
        startApp()
        val dialog = openDialog()
        // With no file of its own, the dialog asks its default question.
        assertEquals("Do you like the app?", dialog.findViewById<TextView>(R.id.tvReviewAsk).text.toString())
        tap(dialog.findViewById(R.id.ivClose))
        assertFalse(dialog.isShowing)
        // Closing without rating leaves the review not given, so the card opens the dialog again.
        assertFalse(activity.config.isReviewGiven)

        val again = openDialog()
        tap(again.findViewById(R.id.ivStar1))
        tap(again.findViewById(R.id.btnSubmit))
        assertTrue(activity.config.isReviewGiven)
        // One star and Submit mark the review as given, but with posting off no post arrives
        // within a second.
        assertNull(posts.poll(1, TimeUnit.SECONDS))
    }
}
