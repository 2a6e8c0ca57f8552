/*
 * Drives the add-contact and update-contact forms through Robolectric, typing into fields and
 * clicking buttons as a user would. The first test covers the number check, the photo picker
 * result, the tag dialog, and adding and removing extra rows. It then triggers each save-time
 * message in turn and decodes the result extra to compare it with the stored contact. The second
 * test seeds one contact in the database, in App's list and in the recent log, then opens the
 * update form prefilled from it. It checks that a renamed save reaches the database and, after
 * idling, App's lists.
 */
package syrono.quick.chat.call.contacts

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import syrono.quick.chat.call.R
import syrono.quick.chat.call.activities.AddNewContactActivity
import syrono.quick.chat.call.activities.UpdateContactActivity
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.extensions.config
import syrono.quick.chat.call.helpers.objToString
import syrono.quick.chat.call.helpers.stringToObj
import syrono.quick.chat.call.model.CallLogModel
import syrono.quick.chat.call.model.callNContact.ContactDataModel
import syrono.quick.chat.call.roomDatabase.databaseHelper.DatabaseHelper

/** The new-contact form and the update form. */
@RunWith(RobolectricTestRunner::class)
class AddUpdateContactTest : syrono.quick.chat.call.AppTest() {
    /**
     * A getter, so each access returns the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var form: Activity

    private fun click(id: Int) = form.findViewById<View>(id).performClick()
    private fun type(id: Int, text: String) = form.findViewById<EditText>(id).setText(text)
    private fun shown(id: Int) = form.findViewById<View>(id).visibility == View.VISIBLE
    /**
     * createdFromResId gives the drawable resource the background was inflated from; the tests use
     * it to tell the valid field style from the invalid one.
     */
    private fun background(id: Int) = shadowOf(form.findViewById<View>(id).background).createdFromResId

    @Test
    fun newContactFormChecksFieldsAndReturnsTheSavedContact() {
        // With the alert on, the number field is checked as it is typed; later the test switches
        // it off to exercise the save path without it.
        app.config.invalidNumberAlert = true
        // A two-digit number arrives through the intent, so the field starts out styled as
        // invalid.
        val intent = Intent(app, AddNewContactActivity::class.java).putExtra("Contact Number", "12")
        form = Robolectric.buildActivity(AddNewContactActivity::class.java, intent).setup().get()
        settle()
        assertEquals(R.drawable.wrong_edit_back, background(R.id.etNumber))
        type(R.id.etNumber, "650-253-0003") // the phone keyboard allows dashes; the check reads them as invalid
        assertEquals(R.drawable.wrong_edit_back, background(R.id.etNumber))
        type(R.id.etNumber, "6502530000")
        assertEquals(R.drawable.edit_back, background(R.id.etNumber))

        click(R.id.getImageCard)
        // The photo card starts a picker for a result; the test answers with a content Uri, which
        // comes back later as the saved contact's uri.
        val pick = shadowOf(form).nextStartedActivityForResult.intent
        val photo = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/7")
        shadowOf(form).receiveResult(pick, RESULT_OK, Intent().setData(photo))

        click(R.id.defaultTags)
        (ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.tagRecycleView)).row(2).performClick()
        assertEquals("Inquiry", form.findViewById<TextView>(R.id.setTag).text.toString())

        // Two taps open two extra number rows; removing the second leaves numberLay1, whose field
        // supplies the second saved number.
        click(R.id.addEditText); click(R.id.addEditText)
        assertTrue(shown(R.id.numberLay1) && shown(R.id.numberLay2))
        click(R.id.removeNumber2)
        click(R.id.addEmail)
        assertTrue(shown(R.id.emailLayout1))
        type(R.id.etEmail1, "gus@") // a removed field is left out of the check
        click(R.id.removeEmail1)
        assertTrue(!shown(R.id.numberLay2) && !shown(R.id.emailLayout1))

        click(R.id.saveBtn)
        // Save stops at the first failing field, so the empty first name is reported before any
        // number or email check.
        assertEquals("Please enter first name", ShadowToast.getTextOfLatestToast())
        type(R.id.etFirstName, "Ann"); type(R.id.etLastName, "Lee"); type(R.id.etNumber1, "4155550100")
        type(R.id.etEmail, "ann@")
        // One invalid number keeps the form from saving, whatever the other fields hold.
        type(R.id.etNumber, "12")
        click(R.id.saveBtn)
        assertEquals("Please enter valid numbers", ShadowToast.getTextOfLatestToast())
        app.config.invalidNumberAlert = false
        type(R.id.etNumber, "")
        // With the alert off, an empty main number gets its own toast, yet the latest toast is
        // still the invalid-numbers one, so both checks run on this save.
        click(R.id.saveBtn)
        assertTrue(ShadowToast.showedToast("Enter contact number"))
        assertEquals("Please enter valid numbers", ShadowToast.getTextOfLatestToast())
        app.config.invalidNumberAlert = true
        type(R.id.etNumber, "6502530000")
        click(R.id.saveBtn)
        assertEquals("Please enter valid email", ShadowToast.getTextOfLatestToast())
        type(R.id.etEmail, "ann@example.com")
        click(R.id.saveBtn)

        // 103 is the add form's success code; the contact comes back as a string extra that
        // stringToObj decodes.
        assertEquals(103, shadowOf(form).resultCode)
        val saved = stringToObj(shadowOf(form).resultIntent.getStringExtra("Contact_Model")!!, ContactDataModel::class.java)!!
        assertEquals(listOf("Ann Lee", "6502530000", "Inquiry", photo.toString()), listOf(saved.name, saved.number, saved.tagName, saved.uri))
        // The main number comes first in phoneNumbersForInternal and the extra row's number
        // second; the removed row adds nothing.
        assertEquals(listOf("6502530000", "4155550100"), saved.phoneNumbersForInternal)
        // The stored row carries the same id as the returned model, so the form wrote to the
        // database before finishing.
        assertEquals(saved.id, DatabaseHelper(app).fetchContacts().single().id)
    }

    @Test
    fun updateFormIsPrefilledAndSavesAndRefreshesTheLogs() {
        val ann = ContactDataModel(id = 3, name = "Ann Lee", firstname = "Ann", lastname = "Lee", number = "6502530000",
            phoneNumbersForInternal = listOf("6502530000", "4155550100"), emails = listOf("ann@example.com"))
        DatabaseHelper(app).storeContact(ann)
        // App's list gets a separate copy, so a later rename there can only come from the update
        // and not from sharing the test's object.
        App.addContact(ann.copy())
        // The log entry is linked to the contact by contactId "3", and its name is expected to
        // follow the rename.
        App.addToRecentList(CallLogModel(id = 1, contactId = "3", contactName = "Ann Lee", contactNumber = "6502530000"))
        val intent = Intent(app, UpdateContactActivity::class.java).putExtra("Contact_Model", objToString(ann))
        form = Robolectric.buildActivity(UpdateContactActivity::class.java, intent).setup().get()
        settle()
        assertEquals("Ann", form.findViewById<EditText>(R.id.etFirstName).text.toString())
        // The second stored number fills the first extra field, and that row is made visible.
        assertEquals("4155550100", form.findViewById<EditText>(R.id.etNumber1).text.toString())
        assertTrue(shown(R.id.numberLay1))

        type(R.id.etLastName, "")
        click(R.id.btnUpdate)
        assertEquals("Please enter last name", ShadowToast.getTextOfLatestToast())
        type(R.id.etLastName, "Ray")
        app.config.invalidNumberAlert = true
        type(R.id.etNumber, "12")
        click(R.id.btnUpdate)
        assertEquals("Please enter valid numbers", ShadowToast.getTextOfLatestToast())
        type(R.id.etNumber, "6502530000")
        // An email row holding an invalid address is removed before saving, so it does not block
        // the update.
        click(R.id.addEmail); type(R.id.etEmail1, "gus@"); click(R.id.removeEmail1)
        click(R.id.btnUpdate)
        // 104 is the update form's success code, and the activity is finishing once it is set.
        assertEquals(104, shadowOf(form).resultCode)
        assertTrue(form.isFinishing)
        assertEquals("Ann Ray", DatabaseHelper(app).fetchContacts().single().name)
        // The log and list refresh completes later on the looper, hence idleUntil rather than a
        // direct check.
        assertTrue(idleUntil { App.recentList.single().contactName == "Ann Ray" && App.getContactList().single().name == "Ann Ray" })
    }
}
