package syrono.quick.chat.call.helpers.alarmHelper

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import syrono.quick.chat.call.helpers.isSPlus

/** Intent extras read back by AlarmReceiver. */
internal const val EXTRA_REMINDER_ID = "id"
internal const val EXTRA_CONTACT_NAME = "name"

object AlarmUtils {

    /**
     * Schedules the reminder at [time] (epoch millis). The PendingIntent's request code is the
     * reminder id, so cancelAlarm with the same id finds it again.
     */
    fun setAlarm(id: Int, contactName: String, time: Long, context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = alarmIntent(id, contactName, context)
        // Without the exact-alarm grant on Android 12+ an exact alarm throws, so an inexact one is set.
        if (isSPlus && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent)
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent)
        }
    }

    fun cancelAlarm(id: Int, context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = alarmIntent(id, null, context)
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
    }

    private fun alarmIntent(id: Int, contactName: String?, context: Context): PendingIntent {
        val intent = Intent(context, AlarmReceiver::class.java)
            .putExtra(EXTRA_REMINDER_ID, id)
            .putExtra(EXTRA_CONTACT_NAME, contactName)
        return PendingIntent.getBroadcast(
            context, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
