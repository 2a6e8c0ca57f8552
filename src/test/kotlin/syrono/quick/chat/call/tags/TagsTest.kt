/*
 * Checks the tag screens against a real database: the ManageTagActivity list and its gate, adding
 * and editing through AddTagActivity, drag reordering, swipe deletion, and the tag sheets of two
 * contact screens. Each test starts from the seeded tags and asserts both what the list shows and
 * what getTagList returns. Screens load tags in coroutine jobs held in private fields, so awaitJob
 * joins the job by reflection and then runs what it posted to the main looper. The tall screen
 * qualifier lets every row be laid out, since row fails on a position with no view holder.
 */
package syrono.quick.chat.call.tags

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import syrono.quick.chat.call.R
import syrono.quick.chat.call.activities.AddNewContactActivity
import syrono.quick.chat.call.activities.AddTagActivity
import syrono.quick.chat.call.activities.BaseActivity
import syrono.quick.chat.call.activities.ContactDetailsActivity
import syrono.quick.chat.call.activities.ManageTagActivity
import syrono.quick.chat.call.activities.PurchaseActivity
import syrono.quick.chat.call.adapters.TagAdapter
import syrono.quick.chat.call.extensions.config
import syrono.quick.chat.call.helpers.objToString
import syrono.quick.chat.call.model.TagModel
import syrono.quick.chat.call.model.callNContact.ContactDataModel
import syrono.quick.chat.call.roomDatabase.databaseHelper.DatabaseHelper

/** Tag jobs: ManageTagActivity (list, gate, add, edit, drag, delete), AddTagActivity, and the two contact tag sheets. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class TagsTest : syrono.quick.chat.call.AppTest() {
    private lateinit var app: Application
    private lateinit var db: DatabaseHelper
    /**
     * The tags a fresh database holds, in stored order; the tag sheets leave out the first three.
     */
    private val seeded = listOf("All", "Recent", "Call log", "Received", "Rejected", "Inquiry", "Interested", "New lead", "Follow up")

    @Before
    fun freshTags() {
        app = RuntimeEnvironment.getApplication()
        db = DatabaseHelper(app)
    }

    /**
     * idleFor runs everything due within the next 100 ms, not only what is due now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Waits for a background job the screen started (its private Job field), then for what it posted to the UI. */
    private fun awaitJob(owner: Any, cls: Class<*>, field: String) {
        // getDeclaredField searches only cls itself, which is why tagFetchJob is looked up on
        // BaseActivity; a job that was never started is null and is skipped, and join blocks until
        // the job is done.
        runBlocking { (cls.getDeclaredField(field).apply { isAccessible = true }.get(owner) as Job?)?.join() }
        idle()
    }

    private fun manageTags(): Pair<ManageTagActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(ManageTagActivity::class.java).setup().get()
        awaitJob(activity, BaseActivity::class.java, "tagFetchJob")
        return activity to activity.findViewById(R.id.tagRecycleView)
    }

    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!
    /**
     * Reads the adapter's data, so rows that are not laid out still count.
     */
    private fun names(rv: RecyclerView) = (rv.adapter as TagAdapter).run { (0 until itemCount).map { getTag(it).tagName } }
    private fun stored() = db.getTagList().map { it.tagName }
    /**
     * Depth-first, the view itself first; null when the tree holds no EditText. The colour
     * dialog's field is found this way, with no id.
     */
    private fun View.editText(): EditText? = this as? EditText ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.editText() }
    private fun touchCallback(rv: RecyclerView): ItemTouchHelper.Callback {
        // An attached ItemTouchHelper is one of the RecyclerView's item decorations; single fails
        // unless exactly one is attached.
        val helper = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The private callback is read so tests can call onMove and onSwiped without a touch
        // gesture.
        return ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
    }
    /**
     * Reads the shown names from the row views, so every row must be laid out.
     */
    private fun sheetNames(rv: RecyclerView) =
        (0 until rv.adapter!!.itemCount).map { rv.row(it).itemView.findViewById<TextView>(R.id.tagName).text.toString() }

    @Test
    fun listsTagsInStoredOrderAndGatesAddAndEditForAFreeUser() {
        val (activity, rv) = manageTags()
        assertEquals(seeded, names(rv))
        // For a free user the first three rows start nothing and the fourth leads to the paywall.
        for (i in 0..2) rv.row(i).itemView.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        rv.row(3).itemView.performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.addTagBtn).performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun addingATagStoresItAndAddsTheRow() {
        // Set before the screen is built, so the add button passes the gate.
        app.config.isSubscribed = true
        val (activity, rv) = manageTags()
        activity.findViewById<View>(R.id.addTagBtn).performClick()
        val started = shadowOf(activity).nextStartedActivity
        val add = Robolectric.buildActivity(AddTagActivity::class.java, started).setup().get()
        val colours = add.findViewById<RecyclerView>(R.id.rvColorCodePicker)
        assertEquals(14, colours.adapter!!.itemCount)
        add.findViewById<EditText>(R.id.etTagName).setText("Customer")
        colours.row(5).itemView.performClick()
        add.findViewById<View>(R.id.saveBtn).performClick()
        val result = shadowOf(add)
        // 101 marks an added tag; an update returns 102.
        assertEquals(101, result.resultCode)
        // The two activities are built apart, so the result is passed to the list screen by hand.
        shadowOf(activity).receiveResult(started, result.resultCode, result.resultIntent)
        idle()
        assertEquals(seeded + "Customer", names(rv))
        // Both numbers are 9: nine seeded tags come before it, and the seeded order indices run 0
        // to 8.
        assertEquals(TagModel(9, "Customer", "#1967FF", 9), db.getTagList().last())
    }

    @Test
    fun tappingATagEditsItWithAPickedColourAndUpdatesTheRow() {
        app.config.isSubscribed = true
        val (activity, rv) = manageTags()
        rv.row(3).itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        val edit = Robolectric.buildActivity(AddTagActivity::class.java, started).setup().get()
        assertEquals("Update", edit.findViewById<TextView>(R.id.saveBtn).text.toString())
        val name = edit.findViewById<EditText>(R.id.etTagName)
        assertEquals("Received", name.text.toString())
        name.setText("Hired")
        // Index 13, the last of the fourteen swatches, asks for a hex code in a dialog instead of
        // picking a fixed colour.
        edit.findViewById<RecyclerView>(R.id.rvColorCodePicker).row(13).itemView.performClick()
        idle()
        val chooser = ShadowAlertDialog.getLatestAlertDialog()
        chooser.window!!.decorView.editText()!!.setText("#123456")
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        edit.findViewById<View>(R.id.saveBtn).performClick()
        val result = shadowOf(edit)
        assertEquals(102, result.resultCode)
        shadowOf(activity).receiveResult(started, result.resultCode, result.resultIntent)
        idle()
        assertEquals("Hired", rv.row(3).itemView.findViewById<TextView>(R.id.EditTagName).text.toString())
        // The tag keeps its number 3 and its place; only the name and colour change.
        assertEquals(TagModel(3, "Hired", "#123456", 3), db.getTagList()[3])
    }

    @Test
    fun aNewTagNamedLikeAStoredOneIgnoringCaseIsRefused() {
        // Built directly, without the gate, so no subscription is needed to reach the duplicate
        // check.
        val add = Robolectric.buildActivity(AddTagActivity::class.java).setup().get()
        // Lower case against the stored Inquiry: the name check ignores case, and the editor stays
        // open with nothing stored.
        add.findViewById<EditText>(R.id.etTagName).setText("inquiry")
        add.findViewById<View>(R.id.saveBtn).performClick()
        assertEquals("inquiry is already exists.", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
        assertEquals(seeded, stored())
    }

    @Test
    fun draggingARowAcrossTwoRowsStoresTheNewOrder() {
        val (_, rv) = manageTags()
        val callback = touchCallback(rv)
        // ItemTouchHelper calls onMove once per row the dragged "Received" crosses.
        val dragged = rv.row(3)
        // Each call swaps the dragged row with its neighbour: Received goes from 3 to 4, then from
        // 4 to 5.
        callback.onMove(rv, dragged, rv.row(4))
        idle()
        callback.onMove(rv, dragged, rv.row(5))
        idle()
        val moved = listOf("All", "Recent", "Call log", "Rejected", "Inquiry", "Received", "Interested", "New lead", "Follow up")
        assertEquals(moved, names(rv))
        assertEquals(moved, stored())
        // Every order index is rewritten to match the new position, 0 to 8.
        assertEquals(moved.indices.toList(), db.getTagList().map { it.orderIndex })
    }

    @Test
    fun swipingLeftDeletesACustomTagAndClearsItsContactsButKeepsABuiltInTag() {
        // A contact tagged with the tag about to be deleted, to check that deletion clears it.
        db.storeContact(ContactDataModel(id = 5, name = "Ann", number = "123", tagName = "Inquiry", colorHexCode = "#00CAF6",
            phoneNumbersForInternal = listOf("123")))
        val (activity, rv) = manageTags()
        val callback = touchCallback(rv)
        // Row 5 is Inquiry; swiping only asks, and the dialog's positive button confirms.
        callback.onSwiped(rv.row(5), ItemTouchHelper.LEFT)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Contacts are cleared in a job declared on ManageTagActivity itself, so it is looked up
        // there.
        awaitJob(activity, ManageTagActivity::class.java, "makeContactTagNullJob")
        assertEquals(seeded - "Inquiry", names(rv))
        assertEquals(seeded - "Inquiry", stored())
        assertNull(db.fetchContacts().single().tagName)

        // Row 0, All, is built in: after confirming, only a toast appears and nothing is removed.
        callback.onSwiped(rv.row(0), ItemTouchHelper.LEFT)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Default tag can't be delete", ShadowToast.getTextOfLatestToast())
        assertEquals(seeded - "Inquiry", stored())
    }

    @Test
    fun contactDetailsTagSheetSetsTheChosenTagOnTheContact() {
        val contact = ContactDataModel(id = 5, name = "Ann", number = "123", phoneNumbersForInternal = listOf("123"))
        db.storeContact(contact)
        // The contact travels as a string made by objToString under the key Contact_Model.
        val intent = Intent(app, ContactDetailsActivity::class.java).putExtra("Contact_Model", objToString(contact))
        val activity = Robolectric.buildActivity(ContactDetailsActivity::class.java, intent).setup().get()
        awaitJob(activity, BaseActivity::class.java, "tagFetchJob")
        activity.findViewById<View>(R.id.TagCard).performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        val tags = sheet.findViewById<RecyclerView>(R.id.tagRecycleView)
        // This sheet puts None in front of the tags after the first three, so row 3 is Inquiry.
        assertEquals(listOf("None") + seeded.drop(3), sheetNames(tags))
        tags.row(3).itemView.performClick()
        idle()
        assertFalse(sheet.isShowing)
        assertEquals("Inquiry", activity.findViewById<TextView>(R.id.TagText).text.toString())
        // The contact takes the tag's colour as well as its name.
        assertEquals("Inquiry" to "#00CAF6", db.fetchContacts().single().run { tagName to colorHexCode })
    }

    @Test
    fun addContactTagSheetSetsTheChosenTag() {
        val activity = Robolectric.buildActivity(AddNewContactActivity::class.java).setup().get()
        awaitJob(activity, BaseActivity::class.java, "tagFetchJob")
        activity.findViewById<View>(R.id.defaultTags).performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        val tags = sheet.findViewById<RecyclerView>(R.id.tagRecycleView)
        // No None row here, so row 3 is Interested.
        assertEquals(seeded.drop(3), sheetNames(tags))
        tags.row(3).itemView.performClick()
        idle()
        assertFalse(sheet.isShowing)
        assertEquals("Interested", activity.findViewById<TextView>(R.id.setTag).text.toString())
    }
}
