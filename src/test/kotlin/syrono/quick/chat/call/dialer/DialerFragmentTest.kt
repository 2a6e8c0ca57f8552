/*
 * Drives MainActivity's dial pad tab through its real views under Robolectric. Each test checks
 * what a key, action button or suggestion row does to the shown number, to the intents started, to
 * the local database and to the app-wide contact and recent lists. Every test starts with
 * openDialer, which builds the activity, switches to the dial pad and drains the intents started
 * during setup, so nextIntent then returns only what the test's own clicks start. Permissions,
 * config flags, database rows and App contacts set before openDialer are already in place when the
 * activity starts.
 */
package syrono.quick.chat.call.dialer

import android.Manifest
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import syrono.quick.chat.call.AppTest
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import syrono.quick.chat.call.R
import syrono.quick.chat.call.activities.AddNewContactActivity
import syrono.quick.chat.call.activities.MainActivity
import syrono.quick.chat.call.activities.PurchaseActivity
import syrono.quick.chat.call.activities.SpeedDialActivity
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.extensions.config
import syrono.quick.chat.call.model.SpeedDialerModel
import syrono.quick.chat.call.model.callNContact.ContactDataModel
import syrono.quick.chat.call.roomDatabase.databaseHelper.DatabaseHelper

/** The dial pad tab of MainActivity, used as a user would: keys, backspace, actions, suggestions, speed dial. */
@RunWith(RobolectricTestRunner::class)
class DialerFragmentTest : AppTest() {
    /**
     * Cast to App so the tests can reach its config; the shadow of this same object records
     * started activities and granted permissions.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Assigned only by openDialer, and activity and view read it, so every test must call
     * openDialer before touching a view; the last test also cycles the lifecycle through it.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Re-reads controller.get() on each access, so it always follows the controller set by the
     * latest openDialer.
     */
    private val activity get() = controller.get()
    /**
     * Kept in digit order so that index equals digit: keys[3] is R.id.three, which type relies on.
     */
    private val keys = listOf(R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine)

    /** The phone book's data table, holding one WhatsApp video-call row (id 42) for phone-book contact 7. */
    class PhoneBookData : ContentProvider() {
        // Only reads are served; the write methods below return null or 0 rows.
        override fun onCreate() = true
        // Returns a one-column _ID cursor that holds row 42 only for a selection starting with
        // "contact_id=7 ". The trailing space keeps contact 70 from matching, and a selection for
        // contact 8 (Nemo) yields an empty cursor.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(ContactsContract.Data._ID)).apply { if (s!!.startsWith("contact_id=7 ")) addRow(arrayOf(42L)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }


    /**
     * Robolectric's main looper is paused, so work posted by clicks runs only when the test idles
     * it; this runs every task that is already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun view(id: Int): View = activity.findViewById(id)
    /**
     * it - '0' turns a digit char into its Int value: '5' gives 5, which selects keys[5], the five
     * key.
     */
    private fun type(digits: String) = digits.forEach { view(keys[it - '0']).performClick() }
    /**
     * Read after every step, so it includes the formatting the field applies, such as "(202)
     * 555-0100".
     */
    private val shown get() = activity.findViewById<TextView>(R.id.etNumber).text.toString()
    /**
     * Pops the oldest intent the app has started, or returns null once none are left, so each call
     * consumes one intent.
     */
    private fun nextIntent(): Intent? = shadowOf(app).nextStartedActivity
    /**
     * A null phoneBookId leaves the contact unlinked to any phone-book entry.
     */
    private fun contact(id: Long, name: String, number: String, phoneBookId: Long? = null) =
        ContactDataModel(id = id, name = name, number = number, phoneBookContactId = phoneBookId)

    private fun openDialer() {
        // setup() runs create, start, post-create, resume and visible in order, so the activity is
        // fully on screen.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        view(R.id.dialerpad).performClick()
        idle()
        // Consumes every intent started during startup, so later assertions see only intents
        // caused by the test.
        while (nextIntent() != null) Unit
    }

    @Test
    fun keysFormatTheNumberBackspaceDeletesLongPressClearsAndEmptyDimsActions() {
        openDialer()
        // With an empty number the call button can't be tapped and the chat button is dimmed to
        // half opacity.
        assertFalse(view(R.id.call).isClickable)
        assertEquals(0.5f, view(R.id.chat).alpha)
        type("2025550100")
        // Ten digits are shown in the grouped (XXX) XXX-XXXX form.
        assertEquals("(202) 555-0100", shown)
        assertTrue(view(R.id.call).isClickable && view(R.id.tele).isClickable)
        assertEquals(1.0f, view(R.id.msg).alpha)
        view(R.id.cutter).performClick()
        // One backspace turns "(202) 555-0100" into nine digits, which are shown without the
        // grouping.
        assertEquals("202555010", shown)
        view(R.id.cutter).performLongClick()
        assertEquals("", shown)
        // After a long press on backspace empties the field, the actions are disabled again.
        assertFalse(view(R.id.videocall).isClickable)
    }

    @Test
    fun callChecksTheNumberPlacesTheCallAndStoresTheUnknownNumberAndRecent() {
        // With CALL_PHONE granted the call goes out directly instead of through a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // Makes "123" fail the number check, so the call waits on a confirmation dialog.
        app.config.invalidNumberAlert = true
        openDialer()
        type("123")
        view(R.id.call).performClick()
        idle()
        // Nothing is started before the user confirms the invalid number.
        assertNull(nextIntent())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val call = nextIntent()!!
        // The call URI carries "+1 123" rather than the bare "123" that was typed.
        assertEquals(Intent.ACTION_CALL to "+1 123", call.action to call.data!!.schemeSpecificPart)
        // single() also proves that exactly one contact was stored: the unknown number, saved with
        // type NEW_CONTACT.
        val contact = DatabaseHelper(app).fetchContacts().single()
        assertEquals("NEW_CONTACT" to "123", contact.type to contact.number)
        val log = DatabaseHelper(app).fetchStoredCallLogList().single()
        // The log links to the stored contact through its id as a string, and records the call as
        // outgoing.
        assertEquals(contact.id.toString() to "OUTGOING", log.contactId to log.direction)
        // The new log is put at the head of the in-memory recent list.
        assertEquals(log.id, App.recentList[0].id)
        // Placing the call empties the number field.
        assertEquals("", shown)
    }

    @Test
    fun addContactOpensTheFormWithTheNumberAndAddsTheSavedContact() {
        openDialer()
        type("2025550100")
        view(R.id.addContact).performClick()
        // The first started intent is the add-contact form, and it carries the digits without
        // formatting.
        val form = nextIntent()!!
        assertEquals(AddNewContactActivity::class.java.name, form.component!!.className)
        assertEquals("2025550100", form.getStringExtra("Contact Number"))
        // The form is built from the dialer's own intent, so it reads the same "Contact Number"
        // extra.
        val add = Robolectric.buildActivity(AddNewContactActivity::class.java, form).setup().get()
        add.findViewById<EditText>(R.id.etFirstName).setText("Ada")
        add.findViewById<EditText>(R.id.etLastName).setText("Lovelace")
        add.findViewById<EditText>(R.id.etEmail).setText("ada@example.com")
        add.findViewById<View>(R.id.saveBtn).performClick()
        idle()
        // Saving finishes the form with result code 103.
        assertEquals(103, shadowOf(add).resultCode)
        // Activities built separately under Robolectric don't pass results between them, so the
        // form's result is handed to MainActivity by hand.
        shadowOf(activity).receiveResult(form, 103, shadowOf(add).resultIntent)
        idle()
        // The handler builds the name as first and last name joined by a space, and adds the
        // contact to the app list.
        assertEquals("Ada Lovelace" to "2025550100", App.getContactList().single().let { it.name to it.number })
    }

    @Test
    fun chatTelegramSmsAndVideoOpenTheirAppsWithTheNumber() {
        // Routes queries on the contacts authority to PhoneBookData, so the video call can find
        // Bob's data row.
        Robolectric.setupContentProvider(PhoneBookData::class.java, ContactsContract.AUTHORITY)
        // A phone-book contact with no number matches no number: neither the log nor the video call is his.
        App.addContact(contact(2, "Nemo", "", phoneBookId = 8))
        // Linked to phone-book contact 7, the only id for which PhoneBookData returns a row.
        App.addContact(contact(3, "Bob", "3125550199", phoneBookId = 7))
        openDialer()
        // The number is typed again before each of the four buttons. Each expected intent carries
        // exactly the ten typed digits.
        val opened = listOf(R.id.chat, R.id.tele, R.id.msg, R.id.videocall).map {
            type("2025550100")
            view(it).performClick()
            idle()
            // Packs action, package and data into one string; the package prints as null when the
            // intent isn't tied to an app.
            nextIntent()!!.let { i -> "${i.action} ${i.`package`} ${i.data}" }
        }
        // Chat opens a link tied to the chat app, Telegram an untied link, SMS a SENDTO smsto:
        // intent. Because 2025550100 matches no contact, the video call falls back to a CALL
        // intent with a tel: URI.
        assertEquals(listOf("android.intent.action.VIEW com.whatsapp https://wa.me/2025550100",
            "android.intent.action.VIEW null https://t.me/2025550100", "android.intent.action.SENDTO null smsto:2025550100",
            "com.google.android.apps.tachyon.action.CALL com.google.android.apps.tachyon tel:2025550100"), opened)
        // Each of the four actions adds one recent entry for the typed number.
        assertEquals(List(4) { "2025550100" }, App.recentList.map { it.contactNumber })
        // Bob's number matches his contact, whose phone-book id 7 yields data row 42.
        type("3125550199")
        view(R.id.videocall).performClick()
        // Read without idling, so this intent is started during the click itself.
        val video = nextIntent()!!
        // For a linked contact the video call targets the contact's data row URI instead of a tel:
        // number.
        assertEquals("com.whatsapp content://com.android.contacts/data/42", "${video.`package`} ${video.data}")
        assertEquals("vnd.android.cursor.item/vnd.com.whatsapp.video.call", video.type)
    }

    @Test
    fun suggestionsListMatchingContactsWithChatAndCall() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // Only Alice's number starts with the "2025" typed below; Carol's starts with 415.
        App.addContact(contact(5, "Alice", "2025550100"))
        App.addContact(contact(6, "Carol", "4155550111"))
        openDialer()
        type("2025")
        // Moves the clock 600 ms ahead so delayed tasks posted while typing also run; idle() alone
        // runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val list = view(R.id.suggestedNumberRecycleview) as RecyclerView
        // Only Alice's row is listed.
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Alice", row.findViewById<TextView>(R.id.userNameView).text.toString())
        row.findViewById<View>(R.id.chatCard).performClick()
        assertEquals("https://wa.me/2025550100", nextIntent()!!.data.toString())
        row.findViewById<View>(R.id.callCard).performClick()
        assertEquals("tel:2025550100", nextIntent()!!.data.toString())
        // Both taps record Alice's contact id "5" in the recent list.
        assertEquals(listOf("5", "5"), App.recentList.map { it.contactId })
    }

    @Test
    fun speedDialAndAutoPasteAreBehindTheSubscription() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // Assigns slot "2" to Bob, who has contact id "3", before the activity starts.
        DatabaseHelper(app).updateSpeedDialer(SpeedDialerModel("2", listOf("3125550199"), "Bob", "3"))
        app.config.autoPasteMode = true
        // A formatted number with a +1 prefix waits on the clipboard for auto-paste.
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("n", "+1 (202) 555-0100"))
        openDialer()
        // Not subscribed yet, so nothing is pasted on the first open.
        assertEquals("", shown)
        view(R.id.five).performLongClick()
        // Long press on a digit without a subscription sends the user to the purchase screen.
        assertEquals(PurchaseActivity::class.java.name, nextIntent()!!.component!!.className)
        app.config.isSubscribed = true
        view(R.id.five).performLongClick()
        // Once subscribed, a long press on 5, which has no number yet, opens the speed-dial
        // editor.
        assertEquals(SpeedDialActivity::class.java.name, nextIntent()!!.component!!.className)
        view(R.id.two).performLongClick()
        // Slot 2 dials Bob at once, and the call is added as the only recent entry.
        assertEquals("tel:3125550199", nextIntent()!!.data.toString())
        assertEquals("3125550199", App.recentList.single().contactNumber)
        // Slot 5 is changed in the database while the dialer stays open.
        DatabaseHelper(app).updateSpeedDialer(SpeedDialerModel("5", listOf("4155550111"), "Carol", "6"))
        view(R.id.five).performLongClick()
        // The new slot 5 number is used at once, so the slot is read at the time of the long
        // press.
        assertEquals("tel:4155550111", nextIntent()!!.data.toString())
        // Running stop, restart and resume again with the subscription on makes the clipboard
        // paste happen.
        controller.pause().stop().restart().start().resume()
        idle()
        // The pasted number is shown without its +1 prefix, in the same grouping as typed digits.
        assertEquals("(202) 555-0100", shown)
    }
}
