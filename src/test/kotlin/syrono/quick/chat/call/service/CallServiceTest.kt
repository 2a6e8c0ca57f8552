/*
 * Drives the real CallService the way the telephony stack does: each test builds calls as
 * ParcelableCall values, pushes adds and state changes through the service's binder, and drains
 * the main looper so the service and CallActivity can react. Controls are clicked on CallActivity
 * screens built with Robolectric, and every adapter command they cause is recorded as a string so
 * the exact sequence can be compared. The numbers map lets later updates rebuild a call with the
 * same number and lets endCalls disconnect every call. Caller names come from a background lookup
 * against FakeProvider, so the checks poll with waitFor.
 */
package syrono.quick.chat.call.service

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_CONTACTS
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import android.telecom.ParcelableCall
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.internal.telecom.IInCallAdapter
import com.android.internal.telecom.IInCallService
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import syrono.quick.chat.call.R
import syrono.quick.chat.call.activities.CallActivity
import syrono.quick.chat.call.activities.PurchaseActivity
import syrono.quick.chat.call.adapters.ConferenceAdapter
import syrono.quick.chat.call.contacts.FakeProvider
import syrono.quick.chat.call.contacts.row
import syrono.quick.chat.call.model.CallContact
import syrono.quick.chat.call.model.ConferenceCall
import syrono.quick.chat.call.extensions.config
import syrono.quick.chat.call.helpers.callHelper.CallActionReceiver
import syrono.quick.chat.call.roomDatabase.databaseHelper.DatabaseHelper

/**
 * The calls come as Telecom delivers them: through the binder of the real CallService (its
 * IInCallService), with a recording IInCallAdapter standing for Telecom's side, so each control
 * of the app is seen as the command Telecom would get.
 */
@RunWith(RobolectricTestRunner::class)
class CallServiceTest : syrono.quick.chat.call.AppTest() {
    /** Telecom's end of the in-call adapter: it writes down each command it gets. */
    private class TelecomRecorder : IInCallAdapter.Default() {
        /**
         * Filled in arrival order and never cleared within a test, so assertions compare the whole
         * history.
         */
        val commands = ArrayList<String>()
        override fun answerCall(callId: String, videoState: Int) { commands += "answer $callId" }
        /**
         * Only the call id is kept, so a plain reject and a reject with a text message record the
         * same string.
         */
        override fun rejectCall(callId: String, rejectWithMessage: Boolean, textMessage: String?) { commands += "reject $callId" }
        override fun disconnectCall(callId: String) { commands += "disconnect $callId" }
        override fun holdCall(callId: String) { commands += "hold $callId" }
        override fun unholdCall(callId: String) { commands += "unhold $callId" }
        override fun mute(shouldMute: Boolean) { commands += "mute $shouldMute" }
        /**
         * Only the route is kept; the Bluetooth address is dropped.
         */
        override fun setAudioRoute(route: Int, bluetoothAddress: String?) { commands += "route $route" }
        override fun playDtmfTone(callId: String, digit: Char) { commands += "dtmf $callId $digit" }
        override fun conference(callId: String, otherCallId: String) { commands += "conference $callId $otherCallId" }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val telecomSide = TelecomRecorder()
    /**
     * Maps call id to number. call() writes to it, later updates read from it, and endCalls walks
     * its keys.
     */
    private val numbers = HashMap<String, String>()
    /**
     * Every screen opened in the test, so endCalls can take down any that are still alive.
     */
    private val screens = ArrayList<ActivityController<CallActivity>>()
    private lateinit var service: CallService
    private lateinit var telecom: IInCallService

    @Before
    fun bindService() {
        // The service is fully created before onBind. With the in-call action, onBind returns the
        // IInCallService binder.
        service = Robolectric.setupService(CallService::class.java)
        telecom = service.onBind(Intent(InCallService.SERVICE_INTERFACE)) as IInCallService
        // The adapter is set before any call exists, so every command from then on lands in
        // telecomSide.
        telecom.setInCallAdapter(telecomSide)
        idle()
    }

    @After
    fun endCalls() {
        // CallManager is an object, so every call ends here to leave it empty for the next test.
        numbers.keys.forEach { telecom.updateCall(call(it, Call.STATE_DISCONNECTED)) }
        // Drains the disconnects so the service finishes its screens and notifications before any
        // leftover screens are destroyed.
        idle()
        // Only screens not already destroyed are taken down.
        screens.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The caller name comes from a background lookup, so the checks wait for it. */
    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to five seconds, sleeping 20 ms and draining the main looper between checks
        // so results posted back from the background lookup get to run.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * By default the remembered number is reused. getValue throws for an id with no number yet, so
     * a first call needs an explicit number.
     */
    private fun call(id: String, state: Int, number: String = numbers.getValue(id)): ParcelableCall {
        numbers[id] = number
        // Only a ringing call is marked incoming, and every other state is outgoing. Only an
        // active call carries a connect time; others carry 0.
        return ParcelableCall.ParcelableCallBuilder()
            .setId(id)
            .setState(state)
            .setHandle(if (number.isEmpty()) null else Uri.fromParts(if ('@' in number) "sip" else "tel", number, null)) // a hidden caller has no handle
            .setCallDirection(
                if (state == Call.STATE_RINGING) Call.Details.DIRECTION_INCOMING else Call.Details.DIRECTION_OUTGOING
            )
            .setConnectTimeMillis(if (state == Call.STATE_ACTIVE) System.currentTimeMillis() else 0)
            .setCannedSmsResponses(emptyList())
            .setChildCallIds(emptyList())
            .setConferenceableCallIds(emptyList())
            .createParcelableCall()
    }

    private fun addCall(id: String, state: Int, number: String) {
        telecom.addCall(call(id, state, number))
        idle()
    }

    private fun openScreen(): CallActivity {
        // Built from the app's own start intent and taken through setup, so the screen is resumed
        // before any click.
        val controller = Robolectric.buildActivity(CallActivity::class.java, CallActivity.getStartIntent(app)).setup()
        screens += controller
        return controller.get()
    }

    private fun CallActivity.click(id: Int) {
        // Drains the looper after the click so the resulting command is recorded before the next
        // assertion.
        findViewById<View>(id).performClick()
        idle()
    }

    private val notifications
        get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun incomingCallOnUnlockedScreenShowsHeadsUpNotification() {
        addCall("1", Call.STATE_RINGING, "5551234")

        waitFor { notifications.isNotEmpty() }
        // The notification carries a full-screen intent, but with the fullscreen setting off no
        // activity is started directly.
        assertNotNull(notifications.single().fullScreenIntent)
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // A SIP caller, with no tel: number to look up, gets its notification too.
        telecom.updateCall(call("1", Call.STATE_DISCONNECTED))
        // Drains the looper so call 1's disconnect, and the removal of its notification, finish
        // before call 2 rings; only then does the wait below prove call 2 got its own.
        idle()
        addCall("2", Call.STATE_RINGING, "ann@sip.example")
        waitFor { notifications.isNotEmpty() }
    }

    @Test
    fun incomingCallWithFullscreenSettingOpensCallScreen() {
        // With this setting on, adding the ringing call alone opens CallActivity.
        app.config.alwaysShowFullscreen = true

        addCall("1", Call.STATE_RINGING, "5551234")

        assertEquals(CallActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun notificationDeclineRejectsTheRingingCall() {
        addCall("1", Call.STATE_RINGING, "5551234")

        // The intent the notification's decline button carries.
        app.sendBroadcast(Intent(app, CallActionReceiver::class.java).setAction(CallActionReceiver.DECLINE_CALL))
        idle()

        assertEquals(listOf("reject 1"), telecomSide.commands)
    }

    @Test
    fun answerReachesTheRingingCall() {
        addCall("1", Call.STATE_RINGING, "5551234")
        val screen = openScreen()

        screen.click(R.id.btnAnswerCall)

        // Exactly one command: opening the screen sends nothing else.
        assertEquals(listOf("answer 1"), telecomSide.commands)
    }

    @Test
    fun declineRejectsTheRingingCall() {
        // The phone book's contact with no number is not the caller.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS, READ_CONTACTS)
        FakeProvider.register()
        // An empty number must never match, or Nemo would be shown instead of Ann Lee.
        FakeProvider.phones += Triple(1L, "Nemo", "")
        FakeProvider.phones += Triple(2L, "Ann Lee", "5551234")
        addCall("1", Call.STATE_RINGING, "5551234")
        val screen = openScreen()
        // Only digits are compared because the shown number may be formatted. Once it matches, the
        // lookup has finished, so the name can be read.
        waitFor { screen.findViewById<TextView>(R.id.tvContactNumber).text.toString().filter { it.isDigit() } == "5551234" }
        assertEquals("Ann Lee", screen.findViewById<TextView>(R.id.tvUserName).text.toString())

        screen.click(R.id.btnEndCall)

        // On a ringing call, End rejects rather than disconnects.
        assertEquals(listOf("reject 1"), telecomSide.commands)

        // Message and Remind me also decline: Message opens the SMS app to the caller, as the contact screen does.
        screen.click(R.id.tvMessage)
        // The SMS intent's address, reduced to digits, is the caller's number.
        val sms = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "5551234", sms.action to sms.data!!.schemeSpecificPart.filter { it.isDigit() })
        // Remind me saves a reminder for the caller 15 minutes on, through the contact screen's path...
        val start = System.currentTimeMillis()
        // start is taken just before the click, so the reminder date should lie about 15 minutes
        // after it.
        screen.click(R.id.tvRemind)
        assertEquals("Reminder set successfully ", ShadowToast.getTextOfLatestToast())
        val reminder = DatabaseHelper(app).getReminderList().single()
        assertEquals("5551234", reminder.phoneNumbersForDisplay.single().filter { it.isDigit() })
        // Fifteen minutes is checked with one minute of slack each way: 14 to 16 minutes past
        // start.
        assertTrue(reminder.reminderDate!! - start in 14 * 60_000L..16 * 60_000L)
        // ...and its rule: a free user with a reminder set gets the purchase screen.
        screen.click(R.id.tvRemind)
        // The second tap opens PurchaseActivity instead of storing a second reminder.
        assertEquals(PurchaseActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals(1, DatabaseHelper(app).getReminderList().size)
        // Each of the four clicks, End, Message and both Remind taps, sent a reject of call 1.
        assertEquals(listOf("reject 1", "reject 1", "reject 1", "reject 1"), telecomSide.commands)
    }

    @Test
    fun endDisconnectsTheActiveCall() {
        addCall("1", Call.STATE_ACTIVE, "5551234")
        val screen = openScreen()

        screen.click(R.id.btnEndCall)

        assertEquals(listOf("disconnect 1"), telecomSide.commands)
        // Message, Remind me and the conference label show only with what they belong to.
        listOf(R.id.tvMessage, R.id.tvRemind, R.id.tvConference).forEach {
            // With one active call and no conference, each of these stays GONE.
            assertEquals(View.GONE, screen.findViewById<View>(it).visibility)
        }
    }

    @Test
    fun muteSpeakerHoldAndDtmfReachTelecom() {
        addCall("1", Call.STATE_ACTIVE, "5551234")
        // Reports an earpiece route with speaker supported, so the speaker button switches to
        // ROUTE_SPEAKER.
        telecom.onCallAudioStateChanged(
            CallAudioState(false, CallAudioState.ROUTE_EARPIECE, CallAudioState.ROUTE_EARPIECE or CallAudioState.ROUTE_SPEAKER)
        )
        idle()
        val screen = openScreen()

        screen.click(R.id.ivMute)
        screen.click(R.id.ivSpeaker)
        screen.click(R.id.ivHold)
        screen.click(R.id.ivKeypad)
        // Keypad opens the dial pad first; key 5 then both sends a tone for call 1 and appears in
        // the input.
        screen.click(R.id.dialpad_5_holder)

        assertEquals(
            listOf("mute true", "route ${CallAudioState.ROUTE_SPEAKER}", "hold 1", "dtmf 1 5"),
            telecomSide.commands
        )
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.dialpad_wrapper).visibility)
        assertEquals("5", screen.findViewById<TextView>(R.id.dialpad_input).text.toString())
    }

    @Test
    fun twoCallsShowHeldCallerThenSwapAndMerge() {
        addCall("1", Call.STATE_HOLDING, "5551111")
        addCall("2", Call.STATE_ACTIVE, "5552222")
        val screen = openScreen()

        // Two calls switch the screen to its two-call controls.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.controls_two_calls).visibility)
        waitFor { screen.findViewById<TextView>(R.id.on_hold_caller_name).text.toString().filter { it.isDigit() } == "5551111" }

        screen.click(R.id.ivSwap)
        screen.click(R.id.ivMerge)

        // Swap holds active call 2 and unholds call 1. The recorder never changes call states, so
        // call 2 is still the active call when Merge conferences it with call 1.
        assertEquals(listOf("hold 2", "unhold 1", "conference 2 1"), telecomSide.commands)

        // The active call ends: the screen is opened again for the held one.
        screen.click(R.id.btnEndCall)
        // Earlier started activities are dropped so the check below sees only what the disconnect
        // starts.
        shadowOf(app).clearNextStartedActivities()
        // Disconnecting and then Disconnected, in the order the stack sends them.
        telecom.updateCall(call("2", Call.STATE_DISCONNECTING))
        telecom.updateCall(call("2", Call.STATE_DISCONNECTED))
        idle()
        assertEquals(CallActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // The held call goes on, and its screen still reaches Telecom.
        openScreen().click(R.id.ivMute)
        // The new screen belongs to held call 1, and its mute still reaches the adapter.
        assertEquals("mute true", telecomSide.commands.last())

        // A hidden caller rings while the first call is active again: the row shows that call's own state.
        telecom.updateCall(call("1", Call.STATE_ACTIVE))
        // Call 1 is active again, and call 3 rings with an empty number, so it has no handle.
        addCall("3", Call.STATE_RINGING, "")
        val next = openScreen()
        waitFor { next.findViewById<TextView>(R.id.on_hold_caller_name).text.toString().filter { it.isDigit() } == "5551111" }
        assertEquals("Unknown caller", next.findViewById<TextView>(R.id.tvUserName).text.toString())
        // The hidden caller shows as Unknown caller. The other row shows call 1 as ongoing rather
        // than held, because its state is now active.
        assertEquals("Ongoing call", next.findViewById<TextView>(R.id.on_hold_label).text.toString())
    }

    @Test
    fun lateLookupOfTheHeldCallerLeavesTheDialedCallShown() {
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS, READ_CONTACTS)
        FakeProvider.register()
        FakeProvider.phones += Triple(1L, "Alice Smith", "5551234")
        FakeProvider.phones += Triple(2L, "Bob Jones", "5556789")
        addCall("1", Call.STATE_ACTIVE, "5551234")
        val screen = openScreen()
        fun shown(id: Int) = screen.findViewById<TextView>(id).text.toString()
        // Inflates the notification's custom content view to read its text fields.
        fun notified(id: Int) = notifications.single().contentView.apply(app, null).findViewById<TextView>(id).text.toString()
        waitFor { shown(R.id.tvUserName) == "Alice Smith" && notifications.isNotEmpty() }

        // The user holds Alice; the phone book answers the lookups this starts only after Bob's.
        screen.click(R.id.ivHold)
        // The gate is set before the hold update, so the phone book reads that update starts wait
        // on this latch.
        val late = CountDownLatch(1).also { FakeProvider.gate = it }
        telecom.updateCall(call("1", Call.STATE_HOLDING))
        idle()
        // Threads inside FakeProvider, found by their stack frames. The hold update is expected to
        // start two such reads.
        fun reading() = Thread.getAllStackTraces().filter { (_, s) -> s.any { it.className == FakeProvider::class.java.name } }.keys
        waitFor { reading().size == 2 }
        val lateReads = reading()
        // The gate is cleared before Bob's call, so his lookups are answered at once while the two
        // earlier reads stay blocked.
        FakeProvider.gate = null
        addCall("2", Call.STATE_DIALING, "5556789")
        waitFor { shown(R.id.tvUserName) == "Bob Jones" && notified(R.id.notificationCallerName) == "Bob Jones" }
        // The late reads are released only after Bob is shown, then joined and drained, so their
        // results land last.
        late.countDown()
        lateReads.forEach { it.join(5000) }
        idle()

        // Alice's late result reaches only the on-hold row; the dialed call's name and status stay
        // Bob's.
        assertEquals(listOf("Bob Jones", "Dialing", "Alice Smith"), listOf(R.id.tvUserName, R.id.tvStatus, R.id.on_hold_caller_name).map(::shown))
        assertEquals(listOf("Bob Jones", "Dialing"), listOf(R.id.notificationCallerName, R.id.notification_call_status).map(::notified))
    }

    @Test
    fun conferenceListClearedThenRefilledShowsOnlyTheNewCalls() {
        addCall("1", Call.STATE_ACTIVE, "5551234")
        openScreen().click(R.id.ivConference)
        // The conference list lives in a dialog, taken as the latest one shown.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.conference_list)
        val adapter = list.adapter as ConferenceAdapter
        fun name(i: Int) = list.row(i).findViewById<TextView>(R.id.item_conference_call_name).text.toString()
        // Calls added straight to the adapter, with only a contact name set.
        listOf("Ann", "Bob").forEach { adapter.addConferenceCall(ConferenceCall(callContact = CallContact(it, "", "", ""))) }
        assertEquals("Bob", name(1))
        adapter.clearList()
        adapter.addConferenceCall(ConferenceCall(callContact = CallContact("Cy", "", "", "")))
        // After clearList, the one new call is row 0, and only one child is laid out, so no old
        // row for Ann or Bob remains.
        assertEquals("Cy", name(0))
        assertEquals(1, list.childCount)
    }

    @Test
    fun screenClosesAndNotificationGoesWhenTheCallEnds() {
        addCall("1", Call.STATE_ACTIVE, "5551234")
        val screen = openScreen()
        waitFor { notifications.isNotEmpty() }

        telecom.updateCall(call("1", Call.STATE_DISCONNECTED))
        idle()

        assertTrue(screen.isFinishing)
        assertTrue(notifications.isEmpty())
        // One disconnect closes the screen, removes the notification and empties the service's
        // call list.
        assertTrue(service.calls.isEmpty())
    }

    private fun screen(number: String): Pair<Boolean, Boolean> {
        // A fresh screening service for each check.
        val screening = Robolectric.setupService(SimpleCallScreeningService::class.java)
        screening.onScreenCall(Call.Details.createFromParcelableCall(call("9", Call.STATE_RINGING, number)))
        // Call 9 is dropped from numbers at once, so endCalls does not disconnect a call the
        // in-call service never saw.
        numbers.remove("9")
        // The response may come after a background lookup, so the wait runs until a response is
        // recorded.
        waitFor { shadowOf(screening).lastRespondToCallInput.isPresent }
        val response = shadowOf(screening).lastRespondToCallInput.get().callResponse
        // The first value is whether the call is disallowed, the second whether it is rejected.
        return response.disallowCall to response.rejectCall
    }

    @Test
    fun screeningRejectsUnknownNumberWhenBlockingIsOn() {
        app.config.blockUnknownNumbers = true

        // No contact is registered here, so 5559999 counts as unknown and is both disallowed and
        // rejected.
        assertEquals(true to true, screen("5559999"))
    }

    @Test
    fun screeningAllowsUnknownNumberWhenBlockingIsOff() {
        app.config.blockUnknownNumbers = false

        assertEquals(false to false, screen("5559999"))
    }
}
