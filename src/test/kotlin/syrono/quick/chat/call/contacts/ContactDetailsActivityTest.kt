/*
 * Opens the contact details screen for a stored contact and drives it as a user would: action
 * cards, overflow menu, tag sheet, call notes and reminder sheets. setUp registers the fake
 * contacts provider, grants the call, contacts and notification permissions, and puts one contact
 * both in the database and in App's list. Each test opens screens through open, which serialises
 * the model into the intent and settles pending work. Results the screen sends back are read from
 * its shadow: 104 after an edit, 105 after a delete.
 */
package syrono.quick.chat.call.contacts

import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.WRITE_CONTACTS
import android.app.Activity.RESULT_OK
import android.app.AlarmManager
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import syrono.quick.chat.call.R
import syrono.quick.chat.call.activities.ContactDetailsActivity
import syrono.quick.chat.call.activities.ManageTagActivity
import syrono.quick.chat.call.activities.PurchaseActivity
import syrono.quick.chat.call.activities.UpdateContactActivity
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.extensions.config
import syrono.quick.chat.call.helpers.objToString
import syrono.quick.chat.call.model.callNContact.ContactDataModel
import syrono.quick.chat.call.roomDatabase.databaseHelper.DatabaseHelper

/** Contact details: view, actions, edit, menu, tag sheet, notes and reminders. */
@RunWith(RobolectricTestRunner::class)
class ContactDetailsActivityTest : syrono.quick.chat.call.AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var details: ContactDetailsActivity
    private val ann = ContactDataModel(id = 4, name = "Ann Lee", number = "+15550101", tagName = "Received",
        colorHexCode = "#7755FF", phoneNumbersForInternal = listOf("+15550101"))

    @Before
    fun setUp() {
        // Registers FakeProvider; the phone-book cases add rows to its phones list and expect them
        // to be read back or removed.
        FakeProvider.register()
        shadowOf(app).grantPermissions(CALL_PHONE, READ_CONTACTS, POST_NOTIFICATIONS)
        DatabaseHelper(app).storeContact(ann)
        App.addContact(ann) // the Calls tab has loaded the app's contacts
    }

    /**
     * Reassigns details, so the text, click and menu helpers act on whichever screen was opened
     * last.
     */
    private fun open(contact: ContactDataModel): ContactDetailsActivity {
        val intent = Intent(app, ContactDetailsActivity::class.java).putExtra("Contact_Model", objToString(contact))
        details = Robolectric.buildActivity(ContactDetailsActivity::class.java, intent).setup().get()
        settle()
        return details
    }

    private fun text(id: Int) = details.findViewById<TextView>(id).text.toString()
    private fun click(id: Int) = details.findViewById<View>(id).performClick()
    /**
     * The edit menu opens a popup, and clickPopupItem picks the item with the given id from it.
     */
    private fun menu(item: Int) { click(R.id.editMenu); clickPopupItem(item) }
    private fun sheet(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)
    /**
     * settle runs after the click so the dialog's action has finished before the next assertion.
     */
    private fun alertButton(which: Int) { ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick(); settle() }
    private val notes get() = details.findViewById<RecyclerView>(R.id.callNoteRecycleView)

    @Test
    fun showsContactAndCallsChatsEditsAndShares() {
        open(ann)
        assertEquals(listOf("Ann Lee", "+15550101", "Received"), listOf(text(R.id.username), text(R.id.usercontact), text(R.id.TagText)))
        // Each card is expected to start an activity whose decoded data Uri carries the number
        // under the scheme or host shown.
        val actions = listOf(R.id.callCard to "tel:+15550101", R.id.chatCard to "https://wa.me/+15550101",
            R.id.teleCard to "https://t.me/+15550101", R.id.msgCard to "smsto:+15550101")
        for ((button, uri) in actions) {
            click(button)
            assertEquals(uri, Uri.decode(shadowOf(details).nextStartedActivity.data.toString()))
        }
        // Every action card also logs a call-log entry for the contact, so four taps leave four
        // rows with contactId "4".
        assertEquals(4, DatabaseHelper(app).fetchStoredCallLogList().count { it.contactId == "4" })

        menu(R.id.shareContact)
        // Sharing goes through a chooser, so the actual share intent is the one inside
        // EXTRA_INTENT.
        val share = shadowOf(details).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Ann Lee [+15550101]", share.getStringExtra(Intent.EXTRA_TEXT))

        menu(R.id.editContact)
        val edit = shadowOf(details).nextStartedActivityForResult.intent
        assertEquals(UpdateContactActivity::class.java.name, edit.component!!.className)
        val renamed = objToString(ann.copy(name = "Ann Ray"))
        // Answering with code 104 and a renamed model makes the screen show the new name and pass
        // 104 on to its own caller.
        shadowOf(details).receiveResult(edit, 104, Intent().putExtra("Contact_Model", renamed))
        assertEquals("Ann Ray", text(R.id.username))
        assertEquals(104, shadowOf(details).resultCode)

        // A phone-book contact is edited in the system editor and read back afterwards.
        FakeProvider.phones += Triple(9L, "Bo Ng", "+15550109")
        // A contact carrying a phoneBookContactId is edited in the system contacts editor instead
        // of the app's form.
        open(ContactDataModel(id = 5, phoneBookContactId = 9, name = "Bo", number = "+15550109"))
        menu(R.id.editContact)
        val system = shadowOf(details).nextStartedActivityForResult
        assertEquals(Intent.ACTION_EDIT, system.intent.action)
        assertEquals("content://com.android.contacts/contacts/9", system.intent.data.toString())
        // After the editor returns, the name is read again from the provider row, so it becomes
        // the provider's full name rather than the short one passed in.
        shadowOf(details).receiveResult(system.intent, RESULT_OK, null)
        assertEquals("Bo Ng", text(R.id.username))
        assertEquals(104, shadowOf(details).resultCode)
    }

    @Test
    fun tagSheetNotesAndDeletes() {
        open(ann)
        click(R.id.TagCard)
        val tagList = sheet(R.id.tagRecycleView) as RecyclerView
        // The sheet's list fills asynchronously, so the test idles until all seven rows are
        // present.
        assertTrue(idleUntil { tagList.adapter!!.itemCount == 7 }) // six custom tags and "None"
        tagList.row(3).performClick() // "None" sits first, then the custom tags
        assertEquals("Inquiry", text(R.id.TagText))
        assertEquals("Inquiry", DatabaseHelper(app).fetchContacts().single().tagName)
        click(R.id.TagCard)
        tagList.row(0).performClick()
        // Choosing None clears the tag, and the screen shows N/A.
        assertEquals("N/A", text(R.id.TagText))
        click(R.id.TagCard)
        sheet(R.id.manageTag).performClick()
        assertEquals(ManageTagActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)

        // A blank note is refused with a toast, so two of the three attempts are saved.
        for (note in listOf("  ", "Call back", "Sent quote")) {
            click(R.id.addNoteBtn)
            sheet(R.id.noteEdit).let { (it as EditText).setText(note) }
            sheet(R.id.txtSave).performClick()
        }
        assertTrue(ShadowToast.showedToast("Please enter any note"))
        assertEquals(2, DatabaseHelper(app).fetchCallNoteList(ann).size)
        assertEquals(3, notes.adapter!!.itemCount) // a day header and two notes
        // Row 1 is the first note under the day header; confirming the dialog deletes it.
        notes.row(1).performClick()
        alertButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals(1, DatabaseHelper(app).fetchCallNoteList(ann).size)

        // At the review threshold the next tap asks for a review instead of opening the note sheet.
        app.config.savedNoteCount = App.requestNotesCount.toInt()
        click(R.id.addNoteBtn)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ivStar1))
        assertEquals(0, app.config.savedNoteCount)

        menu(R.id.deleteNotes)
        alertButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals(0, DatabaseHelper(app).fetchCallNoteList(ann).size)
        assertEquals(0, notes.adapter!!.itemCount)

        menu(R.id.deleteContact)
        // For this app-only contact the negative button is the one that deletes; the screen
        // returns 105, finishes, and leaves the contact table empty.
        alertButton(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(105, shadowOf(details).resultCode)
        assertTrue(details.isFinishing)
        assertTrue(DatabaseHelper(app).fetchContacts().isEmpty())

        // From the phone book too: the delete asks for WRITE_CONTACTS, which the phone book needs.
        FakeProvider.phones += Triple(9L, "Bo Ng", "+15550109")
        open(ContactDataModel(id = 5, phoneBookContactId = 9, name = "Bo Ng", number = "+15550109"))
        // READ_CONTACTS is denied and WRITE_CONTACTS granted, so the delete can only succeed with
        // the write permission.
        shadowOf(app).denyPermissions(READ_CONTACTS)
        shadowOf(app).grantPermissions(WRITE_CONTACTS)
        menu(R.id.deleteContact)
        alertButton(AlertDialog.BUTTON_POSITIVE)
        // An empty phones list shows the row was removed from the provider.
        assertTrue(FakeProvider.phones.isEmpty())
    }

    @Test
    fun freeTierKeepsOnePendingReminderThenOpensPurchase() {
        open(ann)
        // Saving the reminder sheet with its default choice adds one reminder to App's list.
        click(R.id.remindercard)
        sheet(R.id.saveBtn).performClick()
        assertEquals("Reminder set successfully ", ShadowToast.getTextOfLatestToast())
        assertEquals(1, App.reminderList.size)

        click(R.id.remindercard)
        val presets = sheet(R.id.recycleView) as RecyclerView
        // The last preset row is the custom option, which reveals the custom layout.
        presets.row(presets.adapter!!.itemCount - 1).performClick() // "+ Custom"
        assertEquals(View.VISIBLE, sheet(R.id.customeLayout).visibility)
        sheet(R.id.saveBtn).performClick()
        // On the free tier a second pending reminder opens the purchase screen and stores nothing,
        // so one row remains.
        assertEquals(PurchaseActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
        assertEquals(1, DatabaseHelper(app).getReminderList().size)

        // Once subscribed, the same save goes through and a second row appears.
        app.config.isSubscribed = true
        sheet(R.id.saveBtn).performClick()
        assertEquals(2, DatabaseHelper(app).getReminderList().size)

        // A number dialled from the pad is stored as a contact with no name; its reminder gets its alarm too.
        val unknown = ContactDataModel(id = 6, number = "+15550199", phoneNumbersForInternal = listOf("+15550199"))
        DatabaseHelper(app).storeContact(unknown)
        open(unknown)
        click(R.id.remindercard)
        sheet(R.id.saveBtn).performClick()
        assertEquals(3, DatabaseHelper(app).getReminderList().size)
        // Three stored reminders match three scheduled alarms, one registered per save.
        assertEquals(3, shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
    }
}
