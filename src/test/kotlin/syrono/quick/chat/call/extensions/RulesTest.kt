/*
 * Checks app-wide helpers that other features use. These are the number checks under the
 * invalid-number setting, the seeding of default tags and speed-dial slots, and reading a
 * remembered SIM handle from stored JSON. Two more are the list of visible contact sources and
 * matching an entered number to a contact. Each test sets up only what it reads, using a
 * MainActivity, the App's config and shared preferences, the database, or a fake contacts
 * provider.
 */
package syrono.quick.chat.call.extensions

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import syrono.quick.chat.call.activities.MainActivity
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.model.callNContact.ContactDataModel
import syrono.quick.chat.call.roomDatabase.databaseHelper.DatabaseHelper

/** The first commit's rules that the jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest : syrono.quick.chat.call.AppTest() {
    /**
     * Fetched fresh on each use, so every test gets the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun validNumberChecksFollowTheInvalidNumberSetting() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        activity.config.invalidNumberAlert = false
        // With the setting off, both checks answer true even for "123".
        activity.handleValidNumber("123", 1) { results += it }
        activity.handleValidNumberIs("123", 1) { results += it }
        activity.config.invalidNumberAlert = true
        activity.handleValidNumber("2015550123", 1) { results += it }
        activity.handleValidNumberIs("2015550123", 1) { results += it }
        // handleValidNumberIs answers false for an invalid number without asking the user.
        activity.handleValidNumberIs("123", 1) { results += it }
        assertEquals(listOf(true, true, true, true, false), results)
        // An invalid number with the setting on asks the user instead of answering.
        activity.handleValidNumber("123", 1) { results += it }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, results.last())
        // Six answers in all: the five above, plus one given only once the dialog's positive
        // button was pressed.
        assertEquals(6, results.size)
    }

    @Test
    fun defaultTagsAndSpeedDialAreSeededOnce() {
        val db = DatabaseHelper(app)
        // Counts taken before the seeding calls show what app startup has already stored.
        val tags = db.getTagList().size
        var slots = 0
        db.getSpeedDialerList { slots = it.size }
        app.loadFirstTimeDefaultTag()
        app.loadFirstTimeSpeedDial()
        assertEquals(9, tags)
        assertEquals(12, slots)
        // Calling both seeding methods again adds no tags and no slots.
        assertEquals(tags, db.getTagList().size)
        db.getSpeedDialerList { assertEquals(slots, it.size) }
    }

    @Test
    fun customSimIsReadFromStoredJsonOnly() {
        val config = app.config
        // Nothing is stored under this number, so there is no handle.
        assertNull(config.getCustomSIM("555"))
        // commit() writes synchronously, so the next read sees the value; text that isn't valid
        // JSON also gives null.
        app.getSharedPrefs().edit().putString("remember_sim_555", "{not json").commit()
        assertNull(config.getCustomSIM("555"))
        app.getSharedPrefs().edit()
            .putString("remember_sim_555", """{"packageName":"com.android.phone","className":"Tel","id":"sim2"}""").commit()
        // Stored JSON with a package, class and id is turned into a PhoneAccountHandle.
        val handle = config.getCustomSIM("555")!!
        assertEquals("com.android.phone", handle.componentName.packageName)
        assertEquals("sim2", handle.id)
    }

    @Test
    fun visibleContactSourcesLeaveOutIgnoredOnes() {
        Robolectric.setupContentProvider(RawContactsProvider::class.java, "com.android.contacts")
        // The duplicate me@mail row is listed once. "smt_private" is listed though no row carries
        // it, so the method adds it itself.
        assertEquals(listOf("me@mail", "work", "smt_private"), app.getVisibleContactSources())
        // An account is ignored by name:type, here "work:com.corp"; the added source is ignored by
        // its bare name.
        app.config.ignoredContactSources = hashSetOf("work:com.corp", "smt_private")
        assertEquals(listOf("me@mail"), app.getVisibleContactSources())
    }

    @Test
    fun enteredNumberMatchesAContactInBothDirections() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Cleared so that Ann is the only contact that can match.
        App.getContactList().clear()
        App.addContact(ContactDataModel(name = "Ann", number = "+9112345"))
        var found: ContactDataModel? = null
        // "12345" is contained in Ann's "+9112345".
        activity.findEnteredNumberContact("12345") { found = it }
        assertEquals("Ann", found?.name)
        // Here Ann's number is contained in the entered "00+9112345", so matching works in both
        // directions.
        activity.findEnteredNumberContact("00+9112345") { found = it }
        assertEquals("Ann", found?.name)
        activity.findEnteredNumberContact("777") { found = it }
        // found held Ann before, so null proves that the callback is called with null when nothing
        // matches.
        assertNull(found)
    }

    class RawContactsProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(p).apply {
                addRow(arrayOf("me@mail", "com.google"))
                addRow(arrayOf("work", "com.corp"))
                addRow(arrayOf("me@mail", "com.google"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
