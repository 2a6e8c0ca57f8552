/*
 * Runs AddCallScreenActivity's dial pad under Robolectric, with CALL_PHONE granted before each
 * case. Digits are typed by clicking the key view found by each digit. Results are read from the
 * number field, the intents started on the application, the stored call log and isFinishing. The
 * second case seeds a contact and speed-dial slots, then checks that a long press on a key opens
 * PurchaseActivity until config.isSubscribed is set. After that it opens SpeedDialActivity for an
 * empty slot and calls the stored number for a filled one.
 */
package syrono.quick.chat.call.dialer

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import syrono.quick.chat.call.AppTest
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import syrono.quick.chat.call.R
import syrono.quick.chat.call.activities.AddCallScreenActivity
import syrono.quick.chat.call.activities.PurchaseActivity
import syrono.quick.chat.call.activities.SpeedDialActivity
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.extensions.config
import syrono.quick.chat.call.model.SpeedDialerModel
import syrono.quick.chat.call.model.callNContact.ContactDataModel
import syrono.quick.chat.call.roomDatabase.databaseHelper.DatabaseHelper

/** The add-call dial pad: keys, backspace, call, suggestions and the speed-dial long-press. */
@RunWith(RobolectricTestRunner::class)
class AddCallScreenActivityTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: AddCallScreenActivity
    /**
     * The index into this list is the digit, so keys[5] is R.id.five.
     */
    private val keys = listOf(R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine)

    @Before
    fun grant() = shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)


    private fun view(id: Int): View = activity.findViewById(id)
    /**
     * it - '0' turns a digit character into its index. Any other character would index outside the
     * list.
     */
    private fun type(digits: String) = digits.forEach { view(keys[it - '0']).performClick() }
    private val shown get() = activity.findViewById<TextView>(R.id.etNumber).text.toString()
    /**
     * Each call builds a fresh activity and replaces the one in use.
     */
    private fun open() { activity = Robolectric.buildActivity(AddCallScreenActivity::class.java).setup().get() }

    @Test
    fun keypadBackspaceAndCallThatIsLoggedAndCloses() {
        // A contact with no number is no match for the dialled one.
        App.addContact(ContactDataModel(id = 9, name = "Zed"))
        open()
        type("2025550100")
        // A click removes the last digit, and a long press clears the field.
        view(R.id.cutter).performClick()
        assertEquals("202555010", shown)
        view(R.id.cutter).performLongClick()
        assertEquals("", shown)
        type("2025550100")
        view(R.id.call).performClick()
        // The dialled URI carries "+1 " in front of the typed number, while the log keeps the
        // number as typed, with no name since no contact matches.
        assertEquals("+1 2025550100", shadowOf(app).nextStartedActivity.data!!.schemeSpecificPart)
        assertEquals("2025550100" to null, DatabaseHelper(app).fetchStoredCallLogList().single().let { it.contactNumber to it.contactName })
        // Placing the call also finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun suggestionsChatAndCallAndSpeedDialLongPressIsGated() {
        App.addContact(ContactDataModel(id = 5, name = "Alice", number = "2025550100"))
        // Slot "2" already holds Bob's number.
        DatabaseHelper(app).updateSpeedDialer(SpeedDialerModel("2", listOf("3125550199"), "Bob", "3"))
        open()
        type("2025")
        // Suggestions appear only after the looper advances 600 ms, so they are produced after a
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Row 0 is Alice, whose number starts with the typed "2025".
        val row = activity.findViewById<RecyclerView>(R.id.suggestedNumberRecycleview).findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.chatCard).performClick()
        assertEquals("https://wa.me/2025550100", shadowOf(app).nextStartedActivity.data.toString())
        row.findViewById<View>(R.id.callCard).performClick()
        assertEquals("tel:2025550100", shadowOf(app).nextStartedActivity.data.toString())
        view(R.id.five).performLongClick()
        // Not subscribed yet, so the long press opens the purchase screen.
        assertEquals(PurchaseActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        app.config.isSubscribed = true
        view(R.id.five).performLongClick()
        // Slot 5 is empty, so subscribing makes the long press open SpeedDialActivity.
        assertEquals(SpeedDialActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        DatabaseHelper(app).updateSpeedDialer(SpeedDialerModel("5", listOf("4155550111"), "Carol", "6"))
        view(R.id.five).performLongClick()
        // Once slot 5 holds Carol's number, the same long press dials it.
        assertEquals("tel:4155550111", shadowOf(app).nextStartedActivity.data.toString())
        view(R.id.two).performLongClick()
        assertEquals("tel:3125550199", shadowOf(app).nextStartedActivity.data.toString())
        // The queue is now empty, so each long press started exactly one intent.
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
