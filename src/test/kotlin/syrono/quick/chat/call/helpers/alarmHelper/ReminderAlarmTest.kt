/*
 * Follows a contact reminder from saving to firing or deletion. saveReminder opens
 * ContactDetailsActivity for one contact, saves the default preset and returns the one alarm
 * scheduled. openRemindersTab shows MainActivity's reminder list. The tests then check that the
 * alarm time, the stored reminder and the alarm intent agree, that firing the alarm posts a
 * notification and removes the reminder everywhere, and that deleting the row cancels the alarm.
 */
package syrono.quick.chat.call.helpers.alarmHelper

import android.Manifest
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import syrono.quick.chat.call.AppTest
import syrono.quick.chat.call.R
import syrono.quick.chat.call.activities.ContactDetailsActivity
import syrono.quick.chat.call.activities.MainActivity
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.helpers.objToString
import syrono.quick.chat.call.model.callNContact.ContactDataModel
import syrono.quick.chat.call.roomDatabase.databaseHelper.DatabaseHelper

@RunWith(RobolectricTestRunner::class)
class ReminderAlarmTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read returns the shadow of the current AlarmManager.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val contact = ContactDataModel(id = 7, name = "Alice", number = "+15550100")

    @Before
    fun setUp() {
        // Granted so that the fired alarm is able to post its notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Contact details → reminder card → Save with the default "15 min" preset. */
    private fun saveReminder(): ShadowAlarmManager.ScheduledAlarm {
        val intent = Intent(app, ContactDetailsActivity::class.java)
            .putExtra("Contact_Model", objToString(contact))
        val details = Robolectric.buildActivity(ContactDetailsActivity::class.java, intent).setup().get()
        details.findViewById<View>(R.id.remindercard).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.saveBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also proves that saving schedules exactly one alarm.
        return alarms.scheduledAlarms.single()
    }

    private fun openRemindersTab(): RecyclerView {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the bottom navigation item switches to the reminders tab.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.notification
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.findViewById<RecyclerView>(R.id.ReminderRecycleView)
        // Measuring and laying the list out creates its row views, without which
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun rowCount(list: RecyclerView) = list.adapter!!.itemCount

    @Test
    fun savingReminderSchedulesAlarm() {
        val before = System.currentTimeMillis()
        val alarm = saveReminder()

        val saved = DatabaseHelper(app).getReminderList()!!.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // The alarm fires at the reminder's stored date, in wall-clock time, and wakes the device.
        assertEquals(saved.reminderDate, alarm.triggerAtTime)
        // The 15-minute preset lands between 14 and 16 minutes after the save, which leaves room
        // for the time the test takes.
        assertTrue(alarm.triggerAtTime - before in 14 * 60_000L..16 * 60_000L)
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, fired.component!!.className)
        // The alarm intent targets AlarmReceiver and carries the stored reminder's id and the
        // contact's name.
        assertEquals(saved.id, fired.getIntExtra("id", -1))
        assertEquals("Alice", fired.getStringExtra("name"))
    }

    @Test
    fun firedAlarmNotifiesAndLeavesTheList() {
        val alarm = saveReminder()
        val list = openRemindersTab()
        assertEquals(2, rowCount(list)) // day header + the reminder

        // Sending the PendingIntent delivers it as the alarm would; the receiver runs once the
        // looper idles.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The notification goes out on the "reminder" channel and names the contact.
        assertEquals("reminder", notification.channelId)
        assertTrue(shadowOf(notification).contentText.toString().contains("Alice"))
        // The fired reminder leaves the list on screen, the database and App.reminderList.
        assertEquals(0, rowCount(list))
        assertTrue(DatabaseHelper(app).getReminderList()!!.isEmpty())
        assertTrue(App.reminderList.isEmpty())
    }

    @Test
    fun longPressDeleteCancelsAlarm() {
        saveReminder()
        val list = openRemindersTab()

        // Position 1 is the reminder row, since position 0 is the day header.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Confirming the delete cancels the alarm as well as removing the reminder.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertEquals(0, rowCount(list))
        assertTrue(DatabaseHelper(app).getReminderList()!!.isEmpty())
    }
}
