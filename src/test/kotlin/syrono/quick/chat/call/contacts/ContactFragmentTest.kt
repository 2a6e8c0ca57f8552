/*
 * Drives the calls screen of MainActivity under Robolectric. The phone book and call log come from
 * FakeProvider rows, and the other inputs are permissions, DatabaseHelper records and config
 * flags, all set up before start() builds the activity and waits for the tag strip. Taps go
 * through tapTag, row(), addMenu and clickPopupItem, and activity results are fed back with
 * receiveResult. idleUntil or settle then let the main looper and background loads finish. Each
 * case checks the list rows, which layouts are visible, the stored rows in DatabaseHelper, App's
 * in-memory lists and FakeProvider's counters.
 */
package syrono.quick.chat.call.contacts

import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.READ_CALL_LOG
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.WRITE_CONTACTS
import android.app.Activity.RESULT_OK
import android.app.role.RoleManager
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.CallLog.Calls
import android.app.AlertDialog
import android.view.View
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import syrono.quick.chat.call.adapters.ContactTagAdapter
import syrono.quick.chat.call.fragments.BaseFragment
import syrono.quick.chat.call.model.TagModel
import org.robolectric.shadows.ShadowToast
import syrono.quick.chat.call.activities.AddNewContactActivity
import syrono.quick.chat.call.activities.ContactDetailsActivity
import syrono.quick.chat.call.helpers.objToString
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import syrono.quick.chat.call.helpers.stringToObj
import syrono.quick.chat.call.model.callNContact.ContactDataModel
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import syrono.quick.chat.call.R
import syrono.quick.chat.call.activities.MainActivity
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.extensions.config
import syrono.quick.chat.call.fragments.ContactFragment
import syrono.quick.chat.call.model.CallLogModel
import syrono.quick.chat.call.roomDatabase.databaseHelper.DatabaseHelper

/** The Calls tab: tag strip, call log, Recent, All, search, add menu and select mode. */
@RunWith(RobolectricTestRunner::class)
class ContactFragmentTest : syrono.quick.chat.call.AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * These getters look the view up on each use, so they follow the current main after start()
     * builds a new activity, as the sync case does.
     */
    private val list get() = main.findViewById<RecyclerView>(R.id.contactRecycleView)
    private val tags get() = main.findViewById<RecyclerView>(R.id.tagRecycleView)
    /**
     * The cast throws ClassCastException if the container holds any other fragment.
     */
    private val fragment get() = main.supportFragmentManager.findFragmentById(R.id.container) as ContactFragment
    /**
     * This reads only the view's own visibility, so a visible view inside a hidden parent still
     * counts as shown.
     */
    private fun shown(id: Int) = main.findViewById<View>(id).visibility == View.VISIBLE
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 86_400_000L
    /**
     * JUnit makes a new instance for each test, so every case gets its own now, and call dates are
     * set relative to it.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun setUp() {
        // register() empties the companion lists that every case shares and registers the provider
        // again, so rows and counters from an earlier case never leak into this one.
        FakeProvider.register()
    }

    /**
     * setup() takes the activity through create, start and resume. The tag strip fills
     * asynchronously, so rows are only tapped once its adapter has items. This replaces controller
     * and main on every call.
     */
    private fun start(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        idleUntil { tags.adapter!!.itemCount > 0 }
        return main
    }

    /**
     * The strip's row index is taken from the order of DatabaseHelper.getTagList, which must match
     * the strip's order. An unknown name gives index -1, and row(-1) then fails.
     */
    private fun tapTag(name: String) {
        val names = DatabaseHelper(app).getTagList().map { it.tagName }
        tags.row(names.indexOf(name)).performClick()
        settle()
    }

    @Test
    fun callLogNeedsDialerRoleThenPermissionThenShowsSystemLogByDay() {
        val roles = shadowOf(app.getSystemService(RoleManager::class.java))
        roles.addAvailableRole(RoleManager.ROLE_DIALER)
        FakeProvider.calls += arrayOf<Any?>("+15550101", "Ann", Calls.INCOMING_TYPE, now)
        FakeProvider.calls += arrayOf<Any?>("+15550102", "Bob", Calls.MISSED_TYPE, now - 60_000)
        FakeProvider.calls += arrayOf<Any?>("+15550103", null, Calls.OUTGOING_TYPE, now - 3 * day)
        start()
        // The dialer role is available but not held, so the screen shows its request frame instead
        // of the log.
        assertTrue(shown(R.id.defaultFrame))

        main.findViewById<View>(R.id.btnSetDefaultPhoneApp).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals("android.app.role.action.REQUEST_ROLE", request.intent.action)
        // The role dialog covers the app: it pauses, gets the result, then resumes.
        controller.pause()
        // The role is marked as held before the result arrives, so the screen's check after the
        // result and on resume sees it granted.
        roles.addHeldRole(RoleManager.ROLE_DIALER)
        shadowOf(main).receiveResult(request.intent, RESULT_OK, null)
        controller.resume()
        settle()
        assertTrue(app.config.isFirstTimeDefaultDialerAllowed)
        assertTrue(shown(R.id.callLogAccessLayout) && !shown(R.id.defaultFrame))

        // The permission is granted first, so the requestAccess click finds READ_CALL_LOG already
        // held and loads the log.
        shadowOf(app).grantPermissions(READ_CALL_LOG)
        main.findViewById<View>(R.id.requestAccess).performClick()
        // Five rows means three calls plus two day headers. Ann at now and Bob a minute earlier
        // share today's header, and the call three days back gets a header of its own.
        assertTrue(idleUntil { list.adapter!!.itemCount == 5 })
        val rows = (0 until 5).map { list.row(it) }
        // So headers sit at positions 0 and 3, which is what the true, false, false, true, false
        // pattern checks.
        assertEquals(listOf(true, false, false, true, false), rows.map { it.findViewById<View>(R.id.headerView) != null })
        assertFalse(shown(R.id.callLogAccessLayout) || shown(R.id.emptyCallLogLayout))
    }

    @Test
    fun callLogRowActionsExpandCallChatTelegramSmsVideoAndLogToRecent() {
        // With the dialer step marked as done, the list loads on READ_CALL_LOG alone, with no role
        // request.
        app.config.isFirstTimeDefaultDialerAllowed = true
        shadowOf(app).grantPermissions(READ_CALL_LOG, CALL_PHONE)
        FakeProvider.calls += arrayOf<Any?>("+15550101", "Ann", Calls.INCOMING_TYPE, now)
        start()
        // Two rows: the day header at 0 and Ann's call at 1.
        assertTrue(idleUntil { list.adapter!!.itemCount == 2 })

        list.row(1).performClick()
        assertEquals(View.VISIBLE, list.row(1).findViewById<View>(R.id.expand_level).visibility)
        // Each pair is a button and the decoded URI of the intent it starts. Uri.decode makes the
        // check independent of how + is encoded. The video button also dials a tel: URI.
        val actions = listOf(R.id.callCard to "tel:+15550101", R.id.chat to "https://wa.me/+15550101",
            R.id.teleCard to "https://t.me/+15550101", R.id.msg to "smsto:+15550101", R.id.videocall to "tel:+15550101")
        for ((button, uri) in actions) {
            list.row(1).findViewById<View>(button).performClick()
            settle()
            // nextStartedActivity takes intents off the queue, so each pass reads the intent its
            // own click started.
            assertEquals(uri, Uri.decode(shadowOf(main).nextStartedActivity.data.toString()))
        }
        // Call, chat, Telegram and SMS each log an outgoing call in the app's own Recent list.
        assertEquals(4, DatabaseHelper(app).fetchStoredCallLogList().size)
        // App.recentList is filled in memory alongside the database, and its first entry is the
        // newest call logged.
        assertEquals("OUTGOING", App.recentList.first().direction)
    }

    /**
     * This writes straight to the database and skips the screen. Callers do it before start(), or
     * receive a result afterwards to update the list.
     */
    private fun store(vararg contacts: ContactDataModel) = DatabaseHelper(app).storeContacts(contacts.toList())
    /**
     * This reads the name view of every adapter row, so it is used only on lists with no header
     * rows.
     */
    private fun names() = (0 until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.userNameView).text.toString() }

    @Test
    fun allTabLoadsPhoneBookOnceThenTagsAndSearchFilterTheList() {
        shadowOf(app).grantPermissions(READ_CONTACTS)
        FakeProvider.phones += Triple(1L, "Ann Lee", "+1 555 0101")
        FakeProvider.phones += Triple(2L, "Bob Ray", "+15550102")
        start()
        // A contact added with + before the first All tap: App's list already holds it.
        val neo = ContactDataModel(id = 1, name = "Neo One", number = "+15550105")
        store(neo)
        // Request code 103 with a Contact_Model extra is the add-contact result. It lands before
        // the first All tap, so App's list already holds Neo when the phone book import runs.
        shadowOf(main).receiveResult(addMenu(R.id.add_new_contact), 103, Intent().putExtra("Contact_Model", objToString(neo)))
        tapTag("All")
        // Three rows: Ann and Bob from the phone book plus Neo, with no duplicate of Neo.
        assertTrue(idleUntil { list.adapter!!.itemCount == 3 })
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The first import sets this flag, and later All taps read stored contacts instead of the
        // phone book.
        assertTrue(app.config.contactsStoreFirstTime)
        assertEquals(3, DatabaseHelper(app).fetchContacts().size)
        tapTag("Recent")
        assertTrue(shown(R.id.emptyRecent))
        tapTag("All")
        assertEquals(listOf("Ann Lee", "Bob Ray", "Neo One"), names().sorted())
        // phoneQueries counts phone-book reads, so 1 shows that the second All tap did not read
        // the phone book again.
        assertEquals(1, FakeProvider.phoneQueries)

        val search = main.findViewById<EditText>(R.id.searchContact)
        // The search ignores case: "bob" matches "Bob Ray".
        search.setText("bob")
        assertEquals(listOf("Bob Ray"), names())
        // "5550 101" finds Ann, whose number is stored as "+1 555 0101", so the spaces in the
        // query and the number do not block the match.
        search.setText("5550 101")
        assertEquals(listOf("Ann Lee"), names())
        main.findViewById<View>(R.id.clear_text).performClick()
        assertEquals(3, list.adapter!!.itemCount)

        // Only the in-memory contact in App's list is changed, not the database, and the Received
        // tab's filter reads that list.
        App.getContactList().first { it.name == "Ann Lee" }.tagName = "Received"
        tapTag("Received")
        assertEquals(listOf("Ann Lee"), names())
        tapTag("Inquiry")
        assertTrue(shown(R.id.emptyOtherList))
    }

    @Test
    fun recentTabOpensContactSwipesARowAwayAndClearsTheLog() {
        val ann = ContactDataModel(id = 1, name = "Ann", number = "+15550101")
        store(ann)
        (1..2).forEach { DatabaseHelper(app).storeCallLog(CallLogModel(id = it, date = now - it, contactName = "Ann",
            contactId = "1", contactNumber = "+15550101", direction = "OUTGOING")) }
        start()
        tapTag("Recent")
        // Three rows: one header plus the two calls.
        assertTrue(idleUntil { list.adapter!!.itemCount == 3 })

        list.row(1).findViewById<View>(R.id.userCard).performClick()
        val details = shadowOf(main).nextStartedActivity
        // The details screen gets the call row serialized by objToString. Parsing it back with
        // stringToObj shows it carries the contact id "1".
        assertEquals("1", stringToObj(details.getStringExtra("Contact_Call_Log_Model")!!, CallLogModel::class.java)!!.contactId)

        // An attached ItemTouchHelper registers as an item decoration of the list, so it is found
        // there. single() fails if there is none or more than one.
        val swipe = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // mCallback is private, so it is read by reflection. Calling onSwiped directly runs the
        // swipe handling without simulating a drag.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback
        callback.onSwiped(list.findViewHolderForAdapterPosition(1)!!, ItemTouchHelper.LEFT)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        // After the positive button, one call and its header remain, and the database keeps one
        // call.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(1, DatabaseHelper(app).fetchStoredCallLogList().size)

        // Negative runs first and must leave the stored call in place. Positive then clears the
        // log, which leaves the Recent tab empty.
        for (button in listOf(AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE)) {
            main.findViewById<View>(R.id.tagsTab).performClick()
            clickPopupItem(R.id.clear_call_log)
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
            settle()
            if (button == AlertDialog.BUTTON_NEGATIVE) assertEquals(1, DatabaseHelper(app).fetchStoredCallLogList().size)
        }
        assertTrue(shown(R.id.emptyRecent))
        assertEquals(0, DatabaseHelper(app).fetchStoredCallLogList().size)

        // A call from the contact's screen shows in Recent on return, once.
        controller.pause()
        shadowOf(app).grantPermissions(CALL_PHONE)
        val intent = Intent(app, ContactDetailsActivity::class.java).putExtra("Contact_Model", objToString(ann))
        // A separate ContactDetailsActivity makes the call while MainActivity is paused, so the
        // new call is only seen when Recent reloads on resume.
        Robolectric.buildActivity(ContactDetailsActivity::class.java, intent).setup().get().findViewById<View>(R.id.callCard).performClick()
        controller.resume()
        // Two rows: today's header plus the one new call.
        assertTrue(idleUntil { list.adapter!!.itemCount == 2 })
        // A second pause and resume must not add the same call again, so the count stays at 2.
        controller.pause().resume()
        settle()
        assertEquals(2, list.adapter!!.itemCount)
    }

    private fun allTabWith(vararg contacts: ContactDataModel) {
        // With this flag set, the All tab shows only stored contacts and does not import the phone
        // book. That is why Pia in FakeProvider does not appear in the add-menu case.
        app.config.contactsStoreFirstTime = true
        shadowOf(app).grantPermissions(READ_CONTACTS)
        store(*contacts)
        start()
        tapTag("All")
    }

    /**
     * This opens the add popup, fires the item and returns the intent started for result. It fails
     * if the item started no activity for result.
     */
    private fun addMenu(item: Int): Intent {
        main.findViewById<View>(R.id.addMenu).performClick()
        clickPopupItem(item)
        return shadowOf(main).nextStartedActivityForResult.intent
    }

    @Test
    fun addMenuAddsNewContactPickedPhoneBookContactAndVcfFile() {
        FakeProvider.phones += Triple(7L, "Pia Moe", "+15550107")
        allTabWith()
        assertTrue(shown(R.id.emptyContacts))

        val add = addMenu(R.id.add_new_contact)
        assertEquals(AddNewContactActivity::class.java.name, add.component!!.className)
        val neo = ContactDataModel(id = 5, name = "Neo One", number = "+15550105")
        // The observer adds up inserted item counts. The check afterwards expects exactly one
        // inserted row for the new contact.
        var inserted = 0
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += itemCount }
        })
        shadowOf(main).receiveResult(add, 103, Intent().putExtra("Contact_Model", objToString(neo)))
        assertEquals(listOf("Neo One"), names())
        assertEquals(1, inserted)

        val pick = addMenu(R.id.pick_from_contact)
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The picked URI ends in phone-book id 7. FakeProvider's query reads that last segment and
        // returns only Pia's row.
        shadowOf(main).receiveResult(pick, RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/data/phones/7")))
        assertEquals(listOf("Neo One", "Pia Moe"), names())
        // Neo came in only through the result and was never stored, so the database holds just the
        // picked Pia. The stored row keeps the phone-book id 7.
        val picked = DatabaseHelper(app).fetchContacts().single()
        assertEquals(7L, picked.phoneBookContactId)
        // The list and the database must agree on the id given to the picked contact.
        assertEquals(picked.id, App.getContactList().single { it.name == "Pia Moe" }.id)
        // Picked on a tag's tab, the contact is in All on return.
        FakeProvider.phones += Triple(8L, "Qi Lu", "+15550108")
        tapTag("Inquiry")
        shadowOf(main).receiveResult(addMenu(R.id.pick_from_contact), RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/data/phones/8")))
        tapTag("All")
        assertEquals(listOf("Neo One", "Pia Moe", "Qi Lu"), names())

        // A card with no number and one with no structured name are imported with the cards after them.
        val vcf = File.createTempFile("cards", ".vcf").apply { writeText("BEGIN:VCARD\r\nVERSION:3.0\r\nN:Roe;Amy;;;\r\nEND:VCARD\r\n" +
            "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Kim\r\nTEL:+15550198\r\nEND:VCARD\r\nBEGIN:VCARD\r\nVERSION:3.0\r\nN:Doe;Zed;;;\r\nTEL:+15550199\r\nEND:VCARD\r\n") }
        val upload = addMenu(R.id.upload_vcf)
        assertEquals("text/x-vcard", upload.type)
        shadowOf(main).receiveResult(upload, RESULT_OK, Intent().setData(Uri.fromFile(vcf)))
        assertTrue(idleUntil { names().contains("Zed Doe") })
        // The card with FN:Kim but no N line is listed with a name of a single space. Amy's card
        // has no TEL, and it is still imported, as are the cards after it.
        val imported = listOf("Neo One", "Pia Moe", "Qi Lu", "Amy Roe", " ", "Zed Doe")
        assertEquals(imported, names())
        assertEquals("+15550199", DatabaseHelper(app).fetchContacts().single { it.name == "Zed Doe" }.number)
        // Amy is stored with a null number, and the space-named card is stored with Kim's number.
        assertEquals(listOf(null, "+15550198"), DatabaseHelper(app).fetchContacts().filter { it.name in listOf("Amy Roe", " ") }.map { it.number })

        val notCard = File.createTempFile("notes", ".vcf").apply { writeText("not a card") }
        // A file with no card in it changes nothing, and there is no load to wait for, so settle
        // is used instead of idleUntil.
        shadowOf(main).receiveResult(addMenu(R.id.upload_vcf), RESULT_OK, Intent().setData(Uri.fromFile(notCard)))
        settle()
        assertEquals(imported, names())
    }

    @Test
    fun syncMatchesThePhoneBookByInsertUpdateAndDelete() {
        FakeProvider.phones += Triple(1L, "Ann Lee", "+15550111")
        FakeProvider.phones += Triple(3L, "Cid Poe", "+15550103")
        // Another phone-book contact of the same name is a contact of its own.
        FakeProvider.phones += Triple(5L, "Ann Lee", "+15550155")
        // Stored are Ann as phone-book contact 1 with an old number, and Bob as contact 2, who is
        // no longer in the phone book.
        allTabWith(ContactDataModel(id = 1, phoneBookContactId = 1, name = "Ann Lee", number = "+15550101", type = "CONTACT_BOOK"),
            ContactDataModel(id = 2, phoneBookContactId = 2, name = "Bob Ray", number = "+15550102", type = "CONTACT_BOOK"))
        assertTrue(idleUntil { list.adapter!!.itemCount == 2 })

        main.findViewById<View>(R.id.addMenu).performClick()
        clickPopupItem(R.id.sync_contact)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "Contact sync successfully" })
        val stored = DatabaseHelper(app).fetchContacts().map { it.name to it.number }.sortedBy { it.second }
        // Sorted by number: Cid is inserted, Ann 1 gets her new number 0111, Ann 5 is inserted,
        // and Bob is removed.
        assertEquals(listOf("Cid Poe" to "+15550103", "Ann Lee" to "+15550111", "Ann Lee" to "+15550155"), stored)
        assertEquals(listOf("Ann Lee", "Ann Lee", "Cid Poe"), names().sorted())
        // The ids in App's in-memory list must match the stored ids after the sync.
        assertEquals(DatabaseHelper(app).fetchContacts().map { it.id }.sorted(), App.getContactList().map { it.id }.sorted())

        // Syncing on a custom tag stores the new contact but leaves that tag's list alone.
        FakeProvider.phones += Triple(4L, "Dee Orr", "+15550104")
        tapTag("Inquiry")
        main.findViewById<View>(R.id.addMenu).performClick()
        clickPopupItem(R.id.sync_contact)
        // Four stored contacts: the three from the first sync plus Dee.
        assertTrue(idleUntil { DatabaseHelper(app).fetchContacts().size == 4 })
        settle()
        // The Inquiry tab stays empty, because the synced contacts carry no tag.
        assertEquals(0, list.adapter!!.itemCount)

        // Synced again from a new screen, the progress shows in that screen, not the closed one's window.
        controller.pause().stop().destroy()
        start()
        main.findViewById<View>(R.id.addMenu).performClick()
        clickPopupItem(R.id.sync_contact)
        val progress = ShadowDialog.getLatestDialog()
        // The dialog's context is a wrapper around the activity, so its base context must be the
        // new main.
        assertSame(main, (progress.context as ContextWrapper).baseContext)
        assertTrue(idleUntil { !progress.isShowing })
    }

    @Test
    fun leavingWhileThePhoneBookLoadsLetsTheLoadEndWithoutTheScreen() {
        shadowOf(app).grantPermissions(READ_CONTACTS)
        FakeProvider.phones += Triple(1L, "Ann Lee", "+1 555 0101")
        start()
        val left = fragment
        // An exception from the background load would end up in the uncaught handler, not in the
        // test thread, so it is collected here and checked at the end.
        val errors = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
        try {
            // The gate holds the phone-book read open, so the screen can be destroyed while the
            // read is still running.
            FakeProvider.gate = CountDownLatch(1)
            tapTag("All")
            controller.pause().stop().destroy()
            FakeProvider.gate!!.countDown()
            // The fragment keeps its load in the private systemContactFetchJob field, read by
            // reflection. Joining it waits until the load has finished without its screen.
            val job = BaseFragment::class.java.getDeclaredField("systemContactFetchJob").apply { isAccessible = true }.get(left) as Job
            runBlocking { job.join() }
            settle()
        } finally {
            // The previous handler is restored even if a step above throws, so later cases keep
            // the default handling.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun tagStripHasNoSelectionBeforeItsTagsLoadAndShowsATagWithoutColour() {
        // A strip built with no tags loaded has no selected tag name.
        val strip = ContactTagAdapter(app, object : ContactTagAdapter.ContactTagListener {
            override fun onTagClick(position: Int, data: TagModel) {}
        })
        assertNull(strip.selectedTagName())
        // A tag with a null colour must still show its name in the strip once the screen loads.
        DatabaseHelper(app).addNewTag(TagModel(tagName = "Plain", tagColorCode = null))
        start()
        val names = DatabaseHelper(app).getTagList().map { it.tagName }
        assertEquals("Plain", tags.row(names.indexOf("Plain")).findViewById<TextView>(R.id.tagName).text.toString())
    }

    @Test
    fun longPressSelectsThenDeletesFromAppOnlyOrAlsoFromPhoneBook() {
        FakeProvider.phones += Triple(2L, "Bob Ray", "+15550102")
        allTabWith(ContactDataModel(id = 1, name = "Ann Lee", number = "+15550101"),
            ContactDataModel(id = 2, phoneBookContactId = 2, name = "Bob Ray", number = "+15550102"),
            ContactDataModel(id = 3, name = "Cy Ash", number = "+15550103"))
        assertTrue(idleUntil { list.adapter!!.itemCount == 3 })
        // The adapter is held so its selection can be checked after the menu taps.
        val adapter = fragment.contactAdapter

        // Cy deleted on the contact's screen leaves the other app-only contact in place.
        list.row(2).performClick()
        // Tapping Cy's row starts the details screen for result. Cy is then deleted from the
        // database, and result code 105 returns the same model.
        val cy = shadowOf(main).nextStartedActivityForResult.intent
        DatabaseHelper(app).deleteContact(ContactDataModel(id = 3))
        shadowOf(main).receiveResult(cy, 105, Intent().putExtra("Contact_Model", cy.getStringExtra("Contact_Model")))
        assertEquals(listOf("Ann Lee", "Bob Ray"), names())
        assertEquals(listOf("Ann Lee", "Bob Ray"), App.getContactList().map { it.name })

        // A long press starts select mode and shows deleteLayout.
        list.row(0).performLongClick()
        assertTrue(shown(R.id.deleteLayout))
        // In select mode, this addMenu tap leaves both remaining rows selected.
        main.findViewById<View>(R.id.addMenu).performClick()
        assertEquals(2, adapter.selectionList.size)
        main.findViewById<View>(R.id.CancelCard).performClick()
        assertFalse(shown(R.id.deleteLayout))
        assertEquals(0, adapter.selectionList.size)

        list.row(0).performLongClick()
        main.findViewById<View>(R.id.DeleteCard).performClick()
        // Neutral closes the dialog and deletes nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        assertEquals(2, list.adapter!!.itemCount)
        main.findViewById<View>(R.id.DeleteCard).performClick()
        // Negative deletes the selected Ann from the app only. FakeProvider.deleted staying empty
        // shows that the phone book was not touched.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "Contacts delete successfully" })
        assertEquals(1, list.adapter!!.itemCount)
        assertFalse(shown(R.id.deleteLayout))
        assertEquals(listOf("Bob Ray"), DatabaseHelper(app).fetchContacts().map { it.name })
        assertTrue(FakeProvider.deleted.isEmpty())

        // The phone book takes the delete with WRITE_CONTACTS, which the app asks for.
        shadowOf(app).denyPermissions(READ_CONTACTS)
        shadowOf(app).grantPermissions(WRITE_CONTACTS)
        list.row(0).performLongClick()
        main.findViewById<View>(R.id.DeleteCard).performClick()
        // Positive also deletes from the phone book. The URI uses Bob's phoneBookContactId 2, not
        // his app id.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { list.adapter!!.itemCount == 0 })
        assertEquals(listOf("content://com.android.contacts/contacts/2"), FakeProvider.deleted.map { it.toString() })
        assertTrue(DatabaseHelper(app).fetchContacts().isEmpty())
    }
}
