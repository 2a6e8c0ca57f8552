/*
 * Reads every row of the system call log and passes them to the callback as CallLogModel objects,
 * in the provider's default order. For each row it copies the number, the date, the cached photo
 * URI and the cached name, and it maps the type code to a direction string. The callback runs
 * once, after the whole cursor has been read. Any exception, such as a missing permission, is
 * printed, and the callback is then never invoked.
 */
package syrono.quick.chat.call.helpers.contactHelper

import android.annotation.SuppressLint
import android.app.Activity
import android.database.Cursor
import android.provider.CallLog

import syrono.quick.chat.call.model.CallLogModel

/**
 * Lint's Range check is suppressed because the getColumnIndex results are used directly as column
 * positions.
 */
@SuppressLint("Range")
fun fetchContactCallLogs(activity: Activity, callback: (ArrayList<CallLogModel>) -> Unit) {
    try {

        val callLogList = ArrayList<CallLogModel>()
        // Queries all columns with no selection. Because managedQuery is used, the cursor's
        // lifecycle is tied to the activity rather than closed here.
        val callLogCursor: Cursor = activity.managedQuery(
                CallLog.Calls.CONTENT_URI, null,
                null, null, null
        )

        val numberIndex = callLogCursor.getColumnIndex(CallLog.Calls.NUMBER)
        val photoIndex = callLogCursor.getColumnIndex(CallLog.Calls.CACHED_PHOTO_URI)
        val typeIndex = callLogCursor.getColumnIndex(CallLog.Calls.TYPE)
        val dateIndex = callLogCursor.getColumnIndex(CallLog.Calls.DATE)
        val durationIndex = callLogCursor.getColumnIndex(CallLog.Calls.DURATION)
        val nameIndex = callLogCursor.getColumnIndex(CallLog.Calls.CACHED_NAME)
        val accountIdIndex = callLogCursor.getColumnIndex(CallLog.Calls.PHONE_ACCOUNT_ID)

        while (callLogCursor.moveToNext()) {
            val callLogModel = CallLogModel()

            val contactNumber = callLogCursor.getString(numberIndex)
            val directionCode = callLogCursor.getString(typeIndex)
            // The date is read as text and parsed to Long. A null or non-numeric value throws
            // here, and the catch then drops the entire list.
            val callDate = callLogCursor.getString(dateIndex).toLong()
            val contactPhotoUrl = callLogCursor.getString(photoIndex)
            val contactName = callLogCursor.getString(nameIndex)
            val subIdnum = callLogCursor.getString(accountIdIndex)
            val durationTime = callLogCursor.getString(durationIndex)

            callLogModel.contactNumber = contactNumber
            callLogModel.date = callDate
            callLogModel.profilePic = contactPhotoUrl
            callLogModel.contactName = contactName
            // Type codes other than incoming, outgoing and missed, such as rejected, leave
            // direction at whatever CallLogModel sets by default.
            when (directionCode.toInt()) {
                CallLog.Calls.INCOMING_TYPE -> {
                    callLogModel.direction = "INCOMING"
                }

                CallLog.Calls.OUTGOING_TYPE -> {
                    callLogModel.direction = "OUTGOING"
                }

                CallLog.Calls.MISSED_TYPE -> {
                    callLogModel.direction = "MISSED"
                }
            }
            callLogList.add(callLogModel)
        }
        callback(callLogList)

    } catch (e: Exception) {
        e.printStackTrace()
    }

}
