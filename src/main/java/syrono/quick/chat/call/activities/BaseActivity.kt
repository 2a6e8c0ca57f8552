/*
 * This base activity gives its subclasses shared helpers for the database, the contact and
 * call-log caches, permissions, dialer role requests and calls. Most helpers open a new
 * DatabaseHelper, run one read or write, and pass the result to a callback. fetchTagList,
 * loadSystemCallLogs and fetchStoredContacts instead run in an IO coroutine, and each first
 * cancels the previous job of its own kind. Contact lookups read the App-level caches, which
 * fetchStoredContacts and loadSystemCallLogs fill. Saving a reminder goes through a subscription
 * or empty-list gate, then the notification permission, then a database insert, the App cache,
 * alarm scheduling and a review-prompt counter.
 */
package syrono.quick.chat.call.activities

import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.telecom.TelecomManager
import android.view.View

import java.util.Calendar

import androidx.appcompat.app.AppCompatActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.customLayouts.AlertDialog
import syrono.quick.chat.call.enumModel.CallNoteType
import syrono.quick.chat.call.extensions.config
import syrono.quick.chat.call.extensions.finish
import syrono.quick.chat.call.extensions.handlePermission
import syrono.quick.chat.call.extensions.launchCallIntent
import syrono.quick.chat.call.extensions.newActivity
import syrono.quick.chat.call.extensions.openAppReviewDialog
import syrono.quick.chat.call.extensions.toast
import syrono.quick.chat.call.helpers.FirebaseLogger
import syrono.quick.chat.call.helpers.PERMISSION_POST_NOTIFICATIONS
import syrono.quick.chat.call.helpers.REQUEST_CODE_SET_DEFAULT_DIALER
import syrono.quick.chat.call.helpers.isQPlus
import syrono.quick.chat.call.helpers.objToString
import syrono.quick.chat.call.helpers.alarmHelper.AlarmUtils
import syrono.quick.chat.call.helpers.contactHelper.fetchContactCallLogs
import syrono.quick.chat.call.model.CallLogModel
import syrono.quick.chat.call.model.CallNoteModel
import syrono.quick.chat.call.model.ReminderModel
import syrono.quick.chat.call.model.SpeedDialerModel
import syrono.quick.chat.call.model.TagModel
import syrono.quick.chat.call.model.callNContact.ContactDataModel
import syrono.quick.chat.call.roomDatabase.databaseHelper.DatabaseHelper

open class BaseActivity : AppCompatActivity() {

    /**
     * onRequestPermissionsResult checks for this request code before it calls actionOnPermission,
     * and it ignores results for any other code.
     */
    private val GENERIC_PERM_HANDLER = 100
    private var isAskingPermissions = false
    /**
     * This holds the pending permission callback, and onDestroy clears it so that a late result
     * invokes nothing.
     */
    private var actionOnPermission: ((granted: Boolean) -> Unit)? = null

    /**
     * This builds an Intent with no target, whose single extra is data converted to a String by
     * objToString and stored under tag.
     */
    val makeIntent: (String, Any) -> Intent = { tag, data ->
        Intent().putExtra(
            tag,
            objToString(data)
        )
    }

    /**
     * Each background fetch kind keeps its own job, so starting a new fetch cancels only the
     * earlier fetch of the same kind.
     */
    private var fetchContactJob: Job? = null
    private var contactCallLogFetchJob: Job? = null
    private var tagFetchJob: Job? = null

    fun loadNewActivity(clazz: Class<*>) {
        newActivity(clazz)
    }

    fun loadNewActivity(clazz: Class<*>, extra: String, key: String) {
        newActivity(clazz, extra, key)
    }

    fun fetchTagList(callback: (List<TagModel>) -> Unit) {
        val db = DatabaseHelper(this)
        tagFetchJob?.cancel()
        // The scope is a new CoroutineScope on Dispatchers.IO and is not tied to the activity
        // lifecycle, so the callback runs off the main thread and any view work must switch
        // threads itself.
        tagFetchJob = CoroutineScope(Dispatchers.IO).launch {
            callback.invoke(db.getTagList())
        }
    }

    /*
    * Method to add call details in database.
    * */
    fun storeCallLog(callLog: CallLogModel, callback: (CallLogModel) -> Unit) {
        val db = DatabaseHelper(this)
        // The new id is the current maximum plus one, set before the insert so the callback sees
        // the stored id; a maximum of 41 gives 42.
        callLog.id = db.maxCallLogId() + 1
        db.storeCallLog(callLog)
        callback.invoke(callLog)
    }

    fun storeContactToDatabase(contact: ContactDataModel, callback: (ContactDataModel) -> Unit) {
        val db = DatabaseHelper(this)
        contact.id = db.maxContactId() + 1
        db.storeContact(contact)
        callback.invoke(contact)
    }

    /*
    * Method to find entered number contact.
    * */
    fun findEnteredNumberContact(
        contactNumber: String,
        callback: (ContactDataModel?) -> Unit
    ) {
        // This reads the App contact cache that fetchStoredContacts fills, so with an empty cache
        // the callback receives null.
        val contacts = App.getContactList()
        var matchedContact: ContactDataModel? = null
        // Numbers match as substrings in either direction, so "12345" matches a stored "+9112345"
        // and the reverse. The first match in list order wins, and the callback gets null when
        // nothing matches. An empty number, entered or stored, matches nothing.
        for (cont in contacts) {
            if (contactNumber.isEmpty() || cont.number.isNullOrEmpty()) continue
            if ((cont.number)?.contains(contactNumber) == true || contactNumber.contains(
                    cont.number ?: ""
                )
            ) {
                matchedContact = cont
                break
            }
        }
        callback.invoke(matchedContact)
    }

    /*
    * Method to fetch all incoming and outgoing call details.
    * */
    fun loadSystemCallLogs(callback: (ArrayList<CallLogModel>) -> Unit) {
        // A non-empty cache is returned at once on the calling thread; only an empty cache starts
        // a system call-log load.
        if (App.contactCallLogList.isNotEmpty()) {
            callback.invoke(App.contactCallLogList)
            return
        }
        contactCallLogFetchJob?.cancel()
        contactCallLogFetchJob = CoroutineScope(Dispatchers.IO).launch {
            fetchContactCallLogs(this@BaseActivity) {
                // The loaded list is also added to the App cache, so later calls are answered from
                // the cache.
                App.addContactCallLogList(it)
                callback.invoke(it)
            }
        }
    }

    fun handleContactUpdateProcess(newContact: ContactDataModel) {
        DatabaseHelper(this@BaseActivity).updateContact(newContact)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The flag is cleared before the callback runs, even when the request code is not this
        // class's own.
        isAskingPermissions = false
        // Only the first grant result decides the outcome, so a request for several permissions
        // reports on the first one only; an empty result array invokes nothing.
        if (requestCode == GENERIC_PERM_HANDLER && grantResults.isNotEmpty()) {
            actionOnPermission?.invoke(grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }

    fun updateTagAndName(
        tagId: Int,
        newTag: TagModel,
        directUpdate: Boolean = false,
        callback: (TagModel) -> Unit
    ) {
        val db = DatabaseHelper(this)
        // With directUpdate true the name check is skipped; otherwise any name already found in
        // the database stops the update with a toast and no callback, and a null name is checked
        // as "".
        if (tagNameExists((newTag.tagName) ?: "") && !directUpdate) {
            toast("${newTag.tagName} is already exists.")
        } else {
            db.updateTagNameAndColor(tagId, newTag)
            callback.invoke(newTag)
        }
    }

    private fun tagNameExists(tagName: String): Boolean {
        val db = DatabaseHelper(this)
        // The name is lowercased before it reaches the database lookup.
        return db.tagNameExists(tagName.lowercase())
    }

    fun addNewTagInDatabase(
        tag: TagModel,
        callback: (TagModel) -> Unit
    ) {
        val db = DatabaseHelper(this)
        if (tagNameExists((tag.tagName) ?: "")) {
            toast("${tag.tagName} is already exists.")
        } else {
            db.addNewTag(tag)
            callback.invoke(tag)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        actionOnPermission = null
    }

    fun fetchSpeedDialerList(callback: (List<SpeedDialerModel>) -> Unit) {
        val db = DatabaseHelper(this)
        // The callback is passed straight to getSpeedDialerList, so the thread it runs on depends
        // on that helper.
        db.getSpeedDialerList {
            callback.invoke(it)
        }

    }

    fun initCall(number: String = "", callback: (Boolean) -> Unit) {
        // An empty number does nothing, and the callback never fires, so callers only ever receive
        // true.
        if (number.isNotEmpty()) {
            launchCallIntent(number)
            callback.invoke(true)
        }
    }

    fun storeContactFirstTime(list: List<ContactDataModel>) {
        /*check contact stored first time*/
        if (config.contactsStoreFirstTime) return
        val db = DatabaseHelper(this)
        db.storeContacts(list)
        config.contactsStoreFirstTime = true
    }

    fun updateContact(contact: ContactDataModel) {
        val db = DatabaseHelper(this)
        db.updateContact(contact)
    }

    fun updateContactTag(contactId: Long, contactTag: TagModel) {
        val db = DatabaseHelper(this)
        db.updateContactTag(contactId, contactTag)
    }

    protected fun launchSetDefaultDialerIntent() {
        // When isQPlus() holds, the dialer role is requested through RoleManager, and nothing is
        // launched if the role is unavailable or already held. Otherwise the TelecomManager
        // change-default-dialer intent names this package.
        if (isQPlus()) {
            val roleManager = getSystemService(RoleManager::class.java)!!
            if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER) && !roleManager.isRoleHeld(
                    RoleManager.ROLE_DIALER
                )
            ) {
                val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                // The outcome arrives in onActivityResult under REQUEST_CODE_SET_DEFAULT_DIALER.
                startActivityForResult(intent, REQUEST_CODE_SET_DEFAULT_DIALER)
            }
        } else {
            val intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, packageName)
            try {
                startActivityForResult(intent, REQUEST_CODE_SET_DEFAULT_DIALER)
            } catch (e: ActivityNotFoundException) {
                // ActivityNotFoundException is caught before the general Exception so that the
                // missing-handler case shows a toast, while any other failure is only printed.
                toast("Not any app found")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun storeCallNote(
        note: String,
        contact: ContactDataModel,
        callNoteType: CallNoteType,
        callback: (CallNoteModel) -> Unit
    ) {
        val db = DatabaseHelper(this)
        // The contact id is stored as a String and the note type as the enum constant's name, so
        // renaming a CallNoteType constant changes the stored value.
        val callNotesData =
            CallNoteModel(
                contactId = contact.id.toString(),
                type = callNoteType.name,
                content = note
            )
        db.storeCallNote(callNotesData)
        callback.invoke(callNotesData)
    }

    fun fetchCallNoteList(contact: ContactDataModel, callback: (List<CallNoteModel>) -> Unit) {
        val db = DatabaseHelper(this)
        val notesList = db.fetchCallNoteList(contact)
        callback.invoke(notesList)
    }

    fun handleCallNoteDeleteProcess(data: CallNoteModel, callback: (Boolean) -> Unit) {
        // The callback fires only after the Delete button is pressed; a negative answer calls
        // nothing back, and the neutral button does nothing.
        showCallNoteDeleteDialog {
            if (it) {
                deleteCallNote(data)
                callback.invoke(true)
            }
        }
    }

    fun handleCallNoteDeleteProcess(contact: ContactDataModel, callback: (Boolean) -> Unit) {
        showCallNoteDeleteDialog {
            if (it) {
                deleteCallNotes(contact)
                callback.invoke(true)
            }
        }
    }

    private fun deleteCallNote(data: CallNoteModel) {
        val db = DatabaseHelper(this)
        db.deleteCallNote(data)
    }

    private fun deleteCallNotes(contact: ContactDataModel) {
        val db = DatabaseHelper(this)
        db.deleteCallNotes(contact)
    }

    private fun showCallNoteDeleteDialog(onDelete: (Boolean) -> Unit) {
        AlertDialog.with(this)
            .setMessage("Are you sure want to remove note/notes")
            .setTitle("Delete Note !")
            .setPositiveButtonText("Delete")
            .setCallback(object : AlertDialog.AlertListener {
                override fun onPositiveClick() {
                    onDelete(true)
                }

                override fun onNegativeClick() {
                    onDelete(false)
                }

                override fun onNeutralClick() {}

            }).showAlert()
    }

    /**
     * This member extension lets code in subclasses that runs on a View close this activity
     * through the imported finish helper.
     */
    fun View.finish() {
        finish(this@BaseActivity)
    }

    fun fetchStoredContacts(callback: (List<ContactDataModel>) -> Unit) {
        val db = DatabaseHelper(this)
        fetchContactJob?.cancel()
        fetchContactJob = CoroutineScope(Dispatchers.IO).launch {
            val contacts = db.fetchContacts()
            // This also fills the App contact cache that findEnteredNumberContact searches, and
            // the callback runs on the IO thread.
            App.addContacts(contacts)
            callback.invoke(contacts)
        }
    }

    fun setReminder(reminder: ReminderModel) {
        // A contact with no name gets ""; reminderDate must be non-null, or this throws.
        AlarmUtils.setAlarm(reminder.id, reminder.contactName ?: "", reminder.reminderDate!!, this)
    }

    fun handleSubscription(callback: (Boolean) -> Unit) {
        // A non-subscriber is sent to PurchaseActivity, and the callback is never invoked in that
        // case.
        if (config.isSubscribed) {
            callback.invoke(true)
        } else {
            loadNewActivity(PurchaseActivity::class.java)
        }
    }

    fun saveReminder(reminder: ReminderModel, callback: (ReminderModel) -> Unit) {
        val db = DatabaseHelper(this)
        // The id uses the same max-plus-one scheme and must be set before setReminder, because it
        // becomes the alarm's id.
        reminder.id = db.getMaxReminderId() + 1
        db.addReminder(reminder)
        callback.invoke(reminder)
    }

    /**
     * The reminder path of the contact screen and the call screen.
     */
    fun handleSaveReminder(reminder: ReminderModel, callback : (Boolean) ->Unit) {
        // Subscribers always proceed. Non-subscribers may save only while App.reminderList is
        // empty; otherwise they are sent to PurchaseActivity, and the callback is not called.
        if (config.isSubscribed)
        {
            proceedToSaveReminder(reminder) {
                callback(it)
            }
        }else {
            if (App.reminderList.isEmpty())
            {
                proceedToSaveReminder(reminder) {
                    callback(it)
                }
            }else{
                loadNewActivity(PurchaseActivity::class.java)
            }

        }
    }

    private fun proceedToSaveReminder(reminder: ReminderModel, callback: (Boolean) -> Unit) {
        handlePermission(PERMISSION_POST_NOTIFICATIONS) {
            // A denied permission ends the flow silently: nothing is saved and the callback is not
            // called.
            if (!it) return@handlePermission
            saveReminder(reminder){ savedReminder->
                FirebaseLogger.log("handleStoreCallLogProcess  saveReminder "+savedReminder.objToString())

                //Adding reminder to local list
                App.addReminder(savedReminder)

                // This schedules the alarm, so it throws if the reminder has no reminderDate.
                setReminder(savedReminder)
                toast("Reminder set successfully ")
                callback.invoke(true)
                // The review dialog appears once the counter reaches the threshold, and the
                // counter then resets. With requestReminderCount 3 the counter goes 1, 2, 3 on
                // saves one to three, and the fourth save shows the dialog and resets it to 0.
                if (config.savedReminderCount >= App.requestReminderCount)
                {
                    openAppReviewDialog()
                    config.savedReminderCount = 0
                }else{
                    config.savedReminderCount += 1
                }

            }

        }

    }

    /**
     * This returns the time from now, in epoch milliseconds, after adding the digits found in
     * selectedTime as minutes if the text contains "min" and as hours otherwise. For example, "15
     * min" adds 15 minutes and "2 hours" adds 2 hours. Text with no digits makes toInt throw a
     * NumberFormatException.
     */
    fun convertTime(selectedTime: String) : Long{
        val currentTimeInMillis = Calendar.getInstance()
        // Only the seconds field is zeroed; the milliseconds of the current time remain in the
        // result.
        currentTimeInMillis.set(Calendar.SECOND, 0)
        val timeDigits = selectedTime.filter { it.isDigit() }
        val timeRemaining = timeDigits.toInt()
        if (selectedTime.contains("min")) {
            currentTimeInMillis.add(Calendar.MINUTE, timeRemaining)
        }else{
            currentTimeInMillis.add(Calendar.HOUR_OF_DAY, timeRemaining)
        }
        return  currentTimeInMillis.timeInMillis

    }

    /*
   * Method to add contact to database.
   * */
    fun storeContact(contact: ContactDataModel, callback: (ContactDataModel) -> Unit) {
        val db = DatabaseHelper(this)
        // The contact gets the next id after the current maximum before the insert, so the
        // callback receives it with its stored id.
        contact.id = db.maxContactId() + 1
        db.storeContact(contact)
        callback.invoke(contact)
    }

    fun swapTagTo(fromIndex: Int, toIndex: Int, toTagName: String) {
        val db = DatabaseHelper(this)
        db.swapTagTo(fromIndex, toIndex, toTagName)
    }

    fun swapTagFrom(fromIndex: Int, toIndex: Int, fromTagName: String) {
        val db = DatabaseHelper(this)
        db.swapTagFrom(fromIndex, toIndex, fromTagName)
    }

    fun deleteTag(tagModel: TagModel) {
        val db = DatabaseHelper(this)
        // Only the tag's tagId is passed, so the database lookup depends on that id, not on the
        // name.
        db.deleteTag(tagModel.tagId)
    }

    fun updateContactTagNull(tag: TagModel) {
        val db = DatabaseHelper(this)
        // The whole tag is handed to the database helper, which clears it from the contacts that
        // hold it.
        db.makeContactsTagNull(tag)
    }

    fun updateCallLogs(contact: ContactDataModel) {
        val db = DatabaseHelper(this)
        // Call-log rows are updated from the given contact record through the database helper.
        db.updateCallLog(contact)
    }

}
