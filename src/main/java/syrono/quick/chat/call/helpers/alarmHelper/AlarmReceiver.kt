package syrono.quick.chat.call.helpers.alarmHelper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import syrono.quick.chat.call.R
import syrono.quick.chat.call.activities.MainActivity
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.extensions.getNotificationManager
import syrono.quick.chat.call.helpers.isOreoPlus
import syrono.quick.chat.call.roomDatabase.databaseHelper.DatabaseHelper

private const val CHANNEL_ID = "reminder"

/**
 * Fired by the alarm AlarmUtils.setAlarm schedules: shows the reminder, drops it from the database
 * and App.reminderList (a fired reminder is done), and tells the open reminder list.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getIntExtra(EXTRA_REMINDER_ID, -1)
        val name = intent.getStringExtra(EXTRA_CONTACT_NAME) ?: ""
        showNotification(context, id, name)

        DatabaseHelper(context).deleteReminder(id)
        App.removeReminder(id)
        Handler(Looper.getMainLooper()).post { reminderListener?.onReceive(id) }
    }

    private fun showNotification(context: Context, id: Int, name: String) {
        val manager = context.getNotificationManager()
        if (isOreoPlus) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Reminder", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val openApp = PendingIntent.getActivity(
            context, id, Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("Reminder")
            .setContentText("Call $name")
            .setContentIntent(openApp)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
        manager.notify(id, notification)
    }

    interface ReminderListener {
        fun onReceive(id: Int)
    }

    companion object {
        private var reminderListener: ReminderListener? = null

        fun setReminderListener(listener: ReminderListener) {
            reminderListener = listener
        }
    }
}
