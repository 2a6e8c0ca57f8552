/*
 * Opens SpeedDialActivity with two contacts in the app list and checks its 12-slot grid. Hidden
 * star and hash cells are checked, as is the purchase gate on adding a contact to a slot. The test
 * also follows the bottom-sheet picker, whose search filters the contacts and whose clear button
 * restores them, and checks that picking a row writes the slot to the database and to the grid.
 * The tall screen qualifier lets all 12 cells be laid out, because
 * findViewHolderForAdapterPosition returns null for rows that aren't on screen.
 */
package syrono.quick.chat.call.dialer

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import syrono.quick.chat.call.AppTest
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import syrono.quick.chat.call.R
import syrono.quick.chat.call.activities.PurchaseActivity
import syrono.quick.chat.call.activities.SpeedDialActivity
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.extensions.config
import syrono.quick.chat.call.model.callNContact.ContactDataModel
import syrono.quick.chat.call.roomDatabase.databaseHelper.DatabaseHelper

/** The speed-dial grid: 12 slots, assigning a contact to a slot through the gated picker. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SpeedDialActivityTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()


    /**
     * Runs tasks posted to the paused main looper that are already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun gridHidesStarAndHashAndAGatedTapStoresThePickedContactInTheSlot() {
        // Bob carries internal numbers, which are copied into the slot when he is picked.
        App.addContact(ContactDataModel(id = 4, name = "Bob", number = "3125550199", phoneNumbersForInternal = listOf("3125550199")))
        App.addContact(ContactDataModel(id = 5, name = "Carol", number = "4155550111"))
        val activity = Robolectric.buildActivity(SpeedDialActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.numberRecycleView)
        // Returns the laid-out view of grid position i; the !! assumes the cell is on screen.
        fun slot(i: Int) = grid.findViewHolderForAdapterPosition(i)!!.itemView
        assertEquals(12, grid.adapter!!.itemCount)
        // Positions 9 and 11 are the star and hash cells, and they are hidden.
        assertEquals(listOf(9, 11), (0..11).filter { slot(it).visibility != View.VISIBLE })
        slot(2).findViewById<View>(R.id.addContact).performClick()
        // Without a subscription, adding a contact to a slot opens the purchase screen instead of
        // the picker.
        assertEquals(PurchaseActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        app.config.isSubscribed = true
        slot(2).findViewById<View>(R.id.addContact).performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val search = sheet.findViewById<EditText>(R.id.searchContact)!!
        val contacts = sheet.findViewById<RecyclerView>(R.id.contactRecycleView)!!
        search.setText("bo")
        // "bo" matches Bob regardless of case, and leaves out Carol.
        assertEquals(1, contacts.adapter!!.itemCount)
        sheet.findViewById<View>(R.id.clear_text)!!.performClick()
        // Clear empties the search text and brings both contacts back.
        assertEquals("" to 2, search.text.toString() to contacts.adapter!!.itemCount)
        idle()
        // Row 0 of the unfiltered list is Bob.
        contacts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // The list arrives through a callback, and l is read right after the call, so the test
        // depends on the callback running before getSpeedDialerList returns.
        val stored = DatabaseHelper(app).run { var l = emptyList<syrono.quick.chat.call.model.SpeedDialerModel>(); getSpeedDialerList { l = it }; l }
        // Grid position 2 is stored under slot id "3", so id is position plus one.
        assertEquals(listOf("3125550199"), stored.single { it.id == "3" }.phoneNumbersForInternal)
        // The slot keeps Bob's name and his contact id "4".
        assertEquals("Bob" to "4", stored.single { it.id == "3" }.let { it.contactName to it.contactId })
        assertEquals("Bob", slot(2).findViewById<TextView>(R.id.contactName).text.toString())
        // Picking a contact updates the cell and closes the sheet.
        assertFalse(sheet.isShowing)
    }
}
