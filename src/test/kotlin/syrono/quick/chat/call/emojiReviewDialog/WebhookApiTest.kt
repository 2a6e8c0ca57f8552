/*
 * Sends one feedback through WebhookApi to a local HTTP server and checks that callApi makes a
 * single JSON POST. The post's text field must carry the rating, the message and the device. The
 * server runs its handler on its own thread and hands each request to the test through a blocking
 * queue.
 */
package syrono.quick.chat.call.emojiReviewDialog

import android.app.Activity
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import syrono.quick.chat.call.AppTest

@RunWith(RobolectricTestRunner::class)
class WebhookApiTest : AppTest() {

    @Test
    fun callApiPostsFeedbackAsJson() {
        val requests = LinkedBlockingQueue<List<String?>>()
        // Port 0 lets the system pick a free port, which is read back from server.address for the
        // URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/hook") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            requests.put(listOf(exchange.requestMethod, exchange.requestHeaders.getFirst("Content-Type"), body))
            // A length of -1 sends a 200 with no body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val feedback = Feedback(feedbackMsg = "Too many taps", rating = 2, region = "IN", device = "Pixel 8", androidVersion = "14")

            WebhookApi.with(activity).setFeedback(feedback)
                .setUri("http://127.0.0.1:${server.address.port}/hook").callApi()

            // Waits up to 10 seconds, since the request may be sent off the test thread; a null
            // poll result fails the test.
            val (method, contentType, body) = requests.poll(10, TimeUnit.SECONDS)
                ?: throw AssertionError("no request reached the webhook")
            assertEquals("POST", method)
            assertTrue(contentType!!.startsWith("application/json"))
            val text = JsonParser.parseString(body).asJsonObject.get("text")?.asString
            assertNotNull(text)
            assertTrue(text!!.contains("Rating: 2"))
            assertTrue(text.contains("Too many taps"))
            assertTrue(text.contains("Pixel 8"))
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }
}
