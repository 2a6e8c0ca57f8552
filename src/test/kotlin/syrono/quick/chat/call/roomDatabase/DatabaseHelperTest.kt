/*
 * Tests DatabaseHelper against a real database file under Robolectric, one feature per test: tags,
 * speed-dial slots, contacts, call logs, call notes and reminders. Before each test, freshDatabase
 * closes and clears the instance that MyDatabase holds and deletes the file, so every test starts
 * empty and generated ids begin at 1. Each test writes through the helper and reads back through
 * the helper's own fetch methods, so the assertions check round trips through the stored rows.
 */
package syrono.quick.chat.call.roomDatabase

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import syrono.quick.chat.call.model.CallLogModel
import syrono.quick.chat.call.model.CallNoteModel
import syrono.quick.chat.call.model.ReminderModel
import syrono.quick.chat.call.model.SpeedDialerModel
import syrono.quick.chat.call.model.TagModel
import syrono.quick.chat.call.model.callNContact.ContactDataModel
import syrono.quick.chat.call.roomDatabase.databaseHelper.DatabaseHelper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseHelperTest : syrono.quick.chat.call.AppTest() {
    /**
     * Recreated before every test on a freshly deleted file, so no rows carry over between tests.
     */
    private lateinit var db: DatabaseHelper

    @Before
    fun freshDatabase() {
        val app = RuntimeEnvironment.getApplication()
        // MyDatabase keeps one instance in a private static field; drop it so each test opens a new file.
        MyDatabase::class.java.getDeclaredField("myDatabase").run {
            isAccessible = true
            (get(null) as MyDatabase?)?.close()
            set(null, null)
        }
        // The delete runs only after the cached instance is gone; DatabaseHelper then opens a new,
        // empty file.
        app.deleteDatabase("dialer_app")
        db = DatabaseHelper(app)
    }

    /**
     * The number and email are always the same. The batch tests store several contacts with the
     * default id 0 and still get one row each.
     */
    private fun contact(name: String, phoneBookId: Long? = null, id: Long = 0) =
        ContactDataModel(id = id, phoneBookContactId = phoneBookId, name = name, number = "123",
            phoneNumbersForInternal = listOf("123"), emails = listOf("a@b.c"))

    @Test
    fun tagAddRenameAndRecolour() {
        db.addNewTag(TagModel(tagName = "Work", tagColorCode = "#111111"))
        val tag = db.getTagList().single()
        db.updateTagNameAndColor(tag.tagId, TagModel(tagName = "Job", tagColorCode = "#222222"))
        // TagModel(1, "Job", "#222222", 1) shows that the first tag gets id 1 and order index 1,
        // and that the update changed the name and colour in place without touching either.
        assertEquals(listOf(TagModel(1, "Job", "#222222", 1)), db.getTagList())
    }

    @Test
    fun tagNameExistsIgnoringCase() {
        // Stored as "Friends", so the match on "friends" shows that the check ignores case, while
        // a different name still misses.
        db.addTagList(arrayListOf(TagModel(1, "Friends", "#1967FF", 1)))
        assertTrue(db.tagNameExists("friends"))
        assertFalse(db.tagNameExists("Family"))
    }

    @Test
    fun tagSwapOrder() {
        db.addTagList(arrayListOf(TagModel(1, "A", "#1", 1), TagModel(2, "B", "#2", 3)))
        // A sits at order 1 and B at 3; together the two calls exchange them, so A ends at 3 and B
        // at 1. The list then returns B first, in order-index order.
        db.swapTagFrom(1, 3, "A")
        db.swapTagTo(1, 3, "B")
        assertEquals(listOf("B" to 1, "A" to 3), db.getTagList().map { it.tagName to it.orderIndex })
    }

    @Test
    fun tagDelete() {
        db.addTagList(arrayListOf(TagModel(1, "A", "#1", 1), TagModel(2, "B", "#2", 2)))
        // Deleting 1 removes A and leaves B's row untouched.
        db.deleteTag(1)
        assertEquals(listOf("B"), db.getTagList().map { it.tagName })
    }

    @Test
    fun deletedTagIsClearedFromContacts() {
        db.storeContact(contact("Ann").apply { tagName = "Lead"; colorHexCode = "#333333" })
        // Only the tag name is set; contacts matched by that name lose both the name and the
        // colour.
        db.makeContactsTagNull(TagModel(tagName = "Lead"))
        val stored = db.fetchContacts().single()
        assertNull(stored.tagName)
        assertNull(stored.colorHexCode)
    }

    @Test
    fun speedDialStoresTwelveSlotsAndUpdatesOne() {
        // Twelve one-character ids, one per dial pad key, each with only its id set.
        db.addSpeedDialerList(ArrayList("123456789*0#".map { SpeedDialerModel(it.toString()) }))
        db.updateSpeedDialer(SpeedDialerModel("5", listOf("555"), "Ann", "7"))
        var slots: List<SpeedDialerModel> = emptyList()
        db.getSpeedDialerList { slots = it }
        assertEquals(12, slots.size)
        assertEquals(SpeedDialerModel("5", listOf("555"), "Ann", "7"), slots.single { it.id == "5" })
        // A list holding a stored slot replaces that row; a slot with no row yet is inserted by an update.
        db.addSpeedDialerList(arrayListOf(SpeedDialerModel("5", listOf("777"), "Cy", "9"), SpeedDialerModel("13")))
        // Slot 14 has no row yet, so this update must insert it.
        db.updateSpeedDialer(SpeedDialerModel("14", listOf("888"), "Dee", "4"))
        db.getSpeedDialerList { slots = it }
        // The 12 original slots plus new slots 13 and 14 make 14, and slot 5 is replaced rather
        // than duplicated.
        assertEquals(14, slots.size)
        assertEquals(SpeedDialerModel("5", listOf("777"), "Cy", "9"), slots.single { it.id == "5" })
        assertEquals(SpeedDialerModel("14", listOf("888"), "Dee", "4"), slots.single { it.id == "14" })
    }

    @Test
    fun contactStoreAndFindByPhoneBookId() {
        db.storeContacts(listOf(contact("Ann", 77), contact("Bob", 78)))
        // Looked up by phone book id 77, not by row id.
        val found = db.fetchContact(77)!!
        assertEquals(listOf("Ann", "123", "a@b.c"), listOf(found.name, found.phoneNumbersForInternal[0], found.emails[0]))
        assertTrue(db.contactExists(found))
        // Cy was never stored, so the check is false.
        assertFalse(db.contactExists(contact("Cy", 79)))
    }

    @Test
    fun contactUpdateAndTag() {
        db.storeContact(contact("Ann"))
        // The stored row's id is needed because both updates below address the contact by it.
        val stored = db.fetchContacts().single().apply { name = "Anna" }
        db.updateContact(stored)
        db.updateContactTag(stored.id, TagModel(tagName = "Lead", tagColorCode = "#333333"))
        val updated = db.fetchContacts().single()
        assertEquals(listOf("Anna", "Lead", "#333333"), listOf(updated.name, updated.tagName, updated.colorHexCode))
    }

    @Test
    fun contactDeleteOneAndBatch() {
        db.storeContacts(listOf(contact("Ann"), contact("Bob"), contact("Cy")))
        val stored = db.fetchContacts()
        db.deleteContact(stored[0])
        assertEquals(2, db.fetchContacts().size)
        // stored was read before the single delete, so drop(1) still holds Bob and Cy, the two
        // rows that remain.
        db.deleteBatchContacts(stored.drop(1))
        assertTrue(db.fetchContacts().isEmpty())
    }

    @Test
    fun contactMaxId() {
        // An empty table gives 0 rather than null or an exception.
        assertEquals(0L, db.maxContactId())
        db.storeContacts(listOf(contact("Ann", id = 5), contact("Bob", id = 12)))
        assertEquals(12L, db.maxContactId())
        // Explicit ids are kept as given, so the next id is the highest plus one: 12 + 1 = 13.
        assertEquals(13L, db.nextContactId())
    }

    @Test
    fun callLogStoreListAndRemove() {
        db.storeCallLog(CallLogModel(id = 1, contactId = "5", contactName = "Ann", phoneNumbersForInternalUse = listOf("123")))
        db.storeCallLog(CallLogModel(id = 2, contactId = "6", contactName = "Bob"))
        assertEquals(listOf("Ann", "Bob"), db.fetchStoredCallLogList().map { it.contactName })
        assertEquals(2, db.maxCallLogId())
        // Removes by log id; removeCallLog below removes by contact id text and removeAllLogs
        // clears whatever is left.
        db.removeCallLogOnId(1)
        assertEquals(listOf(2), db.fetchStoredCallLogList().map { it.id })
        db.removeCallLog("6")
        assertTrue(db.fetchStoredCallLogList().isEmpty())
        db.storeCallLog(CallLogModel(id = 3, contactId = "7"))
        db.removeAllLogs()
        assertTrue(db.fetchStoredCallLogList().isEmpty())
    }

    @Test
    fun callLogUpdatedFromContact() {
        db.storeCallLog(CallLogModel(id = 1, contactId = "5", contactName = "Ann", contactNumber = "123"))
        // The log is matched to the contact by its id as text, "5", and takes the contact's
        // current name and number.
        db.updateCallLog(ContactDataModel(id = 5, name = "Anna", number = "999"))
        val log = db.fetchStoredCallLogList().single()
        assertEquals(listOf("Anna", "999"), listOf(log.contactName, log.contactNumber))
    }

    @Test
    fun callNotesPerContact() {
        val ann = ContactDataModel(id = 5)
        val first = CallNoteModel(contactId = "5", type = "NOTE", content = "first")
        db.storeCallNote(first)
        db.storeCallNote(CallNoteModel(contactId = "5", type = "NOTE", content = "second"))
        db.storeCallNote(CallNoteModel(contactId = "6", type = "NOTE", content = "other"))
        // Notes are listed per contact id, in the order stored; contact 6's note stays out.
        assertEquals(listOf("first", "second"), db.fetchCallNoteList(ann).map { it.content })
        db.deleteCallNote(first)
        assertEquals(listOf("second"), db.fetchCallNoteList(ann).map { it.content })
        // Only contact 5's notes go, and contact 6's note survives.
        db.deleteCallNotes(ann)
        assertTrue(db.fetchCallNoteList(ann).isEmpty())
        assertEquals(1, db.fetchCallNoteList(ContactDataModel(id = 6)).size)
    }

    @Test
    fun reminderAddListMaxIdAndDelete() {
        val reminder = ReminderModel(id = 1, reminderDate = 1000L, contactId = "5", contactName = "Ann", phoneNumbersForDisplay = listOf("123"))
        db.addReminder(reminder)
        db.addReminder(reminder.copy(id = 2))
        assertEquals(2, db.getMaxReminderId())
        // Whole models, with date and display numbers, come back equal to what was stored.
        assertEquals(listOf(reminder, reminder.copy(id = 2)), db.getReminderList())
        db.deleteReminder(1)
        assertEquals(listOf(2), db.getReminderList().map { it.id })
    }
}
