/*
 * Gives fragments a shared base of common actions: placing calls and video calls, asking to become
 * the default dialer or call-screening app, popup menus, confirmation dialogs, and reads and
 * writes through DatabaseHelper and the contact and recent-call lists that App holds. Results come
 * back through callbacks, not return values. The tag, contact and call-log loads run in coroutines
 * on the IO dispatcher, so their callbacks arrive off the main thread. storeCallLog,
 * storeContactToDatabase and the delete helpers call DatabaseHelper directly on the calling
 * thread. One ProgressDialog is created on first use and reused, and most methods call
 * requireActivity or requireContext, so they throw if the fragment is not attached.
 */
package syrono.quick.chat.call.fragments

import android.app.ProgressDialog
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.telecom.TelecomManager
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast

import androidx.fragment.app.Fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import syrono.quick.chat.call.R
import syrono.quick.chat.call.activities.PurchaseActivity
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.customLayouts.AlertDialog
import syrono.quick.chat.call.extensions.getConfig
import syrono.quick.chat.call.extensions.googleMeet
import syrono.quick.chat.call.extensions.handleDataId
import syrono.quick.chat.call.extensions.handlePermission
import syrono.quick.chat.call.extensions.launchCallIntent
import syrono.quick.chat.call.extensions.newActivity
import syrono.quick.chat.call.extensions.toast
import syrono.quick.chat.call.extensions.videoCall
import syrono.quick.chat.call.helpers.Debug
import syrono.quick.chat.call.helpers.PERMISSION_POST_NOTIFICATIONS
import syrono.quick.chat.call.helpers.PERMISSION_READ_CONTACTS
import syrono.quick.chat.call.helpers.REQUEST_CODE_SET_DEFAULT_CALLER_ID
import syrono.quick.chat.call.helpers.REQUEST_CODE_SET_DEFAULT_DIALER
import syrono.quick.chat.call.helpers.isQPlus
import syrono.quick.chat.call.helpers.isTiramisuPlus
import syrono.quick.chat.call.helpers.alarmHelper.AlarmUtils
import syrono.quick.chat.call.helpers.contactHelper.fetchContactCallLogs
import syrono.quick.chat.call.helpers.contactHelper.fetchContacts
import syrono.quick.chat.call.model.CallLogModel
import syrono.quick.chat.call.model.ReminderModel
import syrono.quick.chat.call.model.SpeedDialerModel
import syrono.quick.chat.call.model.TagModel
import syrono.quick.chat.call.model.callNContact.ContactDataModel
import syrono.quick.chat.call.roomDatabase.databaseHelper.DatabaseHelper

/**
 * Declared open so fragments can extend it; it overrides no lifecycle methods, so subclasses
 * inherit only these helpers and the job and dialog fields.
 */
open class BaseFragment: Fragment() {

    /**
     * Each Job holds the latest launch of one kind of background load, and the matching method
     * cancels it before replacing it. Each launch uses a new CoroutineScope that is not tied to
     * the fragment's lifecycle, so these fields are the only handles kept for cancelling.
     */
    private var systemContactFetchJob: Job? = null
    private var storedContactFetchJob: Job? = null
    private var contactCallLogFetchJob: Job? = null
    private var tagFetchJob: Job? = null
    /**
     * Built on the first showProgressDialog call and kept afterwards, so later show and dismiss
     * calls act on the same dialog instance.
     */
    private var pd: ProgressDialog? = null

    /**
     * The string written to config here is the same one that defaultWaAppSelectionPopup passes to
     * its callback for this choice.
     */
    val setWA: () -> Unit = {
        requireActivity().getConfig().defaultWA = "Wa"
    }

    val setWAB: () -> Unit = {
        requireActivity().getConfig().defaultWA = "Wa business"
    }

    fun loadNewActivity(clazz: Class<*>) {
        requireContext().newActivity(clazz)
    }

    fun toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
        requireActivity().toast(msg, length)
    }

    fun showProgressDialog() {
        if (pd == null) {
            pd = ProgressDialog(requireContext())
        }
        pd?.apply {
            setMessage("Please wait while process")
            setCancelable(false)
            show()
        }
    }

    fun dismissProgressDialog() {
        pd?.dismiss()
    }

    /**
     * handleDataId resolves the number to a result string. An empty result falls back to
     * googleMeet with the raw number, and the callback that googleMeet takes is ignored. Any other
     * result is passed to videoCall.
     */
    fun handleVideoCall(number: String) {
        requireContext().handleDataId(number) { result ->
            if (result.isEmpty()) {
                requireContext().googleMeet(number) { r -> }
            } else {
                requireActivity().videoCall(result)
            }
        }
    }

    /**
     * Only the positive button calls callback, and always with true. Cancel and the neutral button
     * leave callback uncalled, so a caller never receives false from this dialog.
     */
    fun invalidNumberAlert(number: String, callback: (Boolean) -> Unit) {
        AlertDialog.with(requireContext()).setMessage("It seems like you entered wrong number, do you want continue with $number this number ?")
            .setPositiveButtonText("Continue")
            .setNegativeButtonText("Cancel")
            .setCallback(object: AlertDialog.AlertListener {
                override fun onPositiveClick() {
                    callback.invoke(true)
                }

                override fun onNegativeClick() {}

                override fun onNeutralClick() {}

            })
            .showAlert()
    }

    /**
     * Defined as an extension on the anchor View so the menu opens at that view. A choice is first
     * saved in config through setWA or setWAB and then passed to callback as the same string. The
     * listener returns true for every item, which marks the click as handled.
     */
    fun View.defaultWaAppSelectionPopup(callback: (String) -> Unit) {
        val menu = PopupMenu(requireContext(), this)
        menu.menuInflater.inflate(R.menu.default_wa_menu, menu.menu)
        menu.setOnMenuItemClickListener { item ->
            when(item.itemId) {
                R.id.wa -> {
                    setWA.invoke()
                    callback.invoke("Wa")
                }
                R.id.wa_b -> {
                    setWAB.invoke()
                    callback.invoke("Wa business")
                }
            }
            true
        }
        menu.show()
    }

    /**
     * With an empty number (the default) nothing happens and callback is never called. Otherwise
     * the call intent is launched and callback receives true at once, without waiting for the
     * outcome of the call.
     */
    fun initCall(number: String = "" , callback: (Boolean) -> Unit) {
        if (number.isNotEmpty()) {
            requireActivity().launchCallIntent(number)
            callback.invoke(true)
        }
    }

    /**
     * The DatabaseHelper is built on the calling thread before the job starts, because
     * requireActivity would throw if the fragment were detached by the time the job ran. The tag
     * list is delivered on an IO thread.
     */
    fun fetchTagList(callback: (List<TagModel>) -> Unit) {
        val db = DatabaseHelper(requireActivity())
        tagFetchJob?.cancel()
        tagFetchJob = CoroutineScope(Dispatchers.IO).launch {
            callback.invoke(db.getTagList())
        }
    }

    /**
     * Runs on the calling thread and reports true once updateContact returns; if updateContact
     * throws, callback is never called.
     */
    fun handleContactUpdateProcess(newContact: ContactDataModel, callback: (Boolean) -> Unit) {
        val databaseHelper = DatabaseHelper(requireActivity())
        databaseHelper.updateContact(newContact)
        callback.invoke(true)
    }

    fun loadSystemCallLogs(callback: (ArrayList<CallLogModel>) -> Unit) {
        contactCallLogFetchJob?.cancel()
        // Cancelling the previous job keeps overlapping requests from both delivering a list.
        // Results arrive on an IO thread. The activity is taken first, as the fragment may be
        // detached before the job runs.
        val activity = requireActivity()
        contactCallLogFetchJob = CoroutineScope(Dispatchers.IO).launch {
            fetchContactCallLogs(activity) { list ->
                callback.invoke(list)
            }
        }
    }

    internal fun storeContactFirstTime(list: List<ContactDataModel>) {
        // The config flag limits the copy into the database to a single run. It is set only after
        // storeContacts returns, so if that call throws, or the fragment is detached already (the
        // user left), the copy is tried again next time.
        val activity = activity ?: return
        if(activity.getConfig().contactsStoreFirstTime) return
        DatabaseHelper(activity).storeContacts(list)
        activity.getConfig().contactsStoreFirstTime = true
    }

    fun fetchSystemContacts(callback: (List<ContactDataModel>) -> Unit) {
        Debug.e("fetchSystemContacts called")
        // When READ_CONTACTS is refused, nothing else happens: no dialog is shown and callback is
        // not called.
        requireActivity().handlePermission(PERMISSION_READ_CONTACTS) { result ->
            if (!result) return@handlePermission
            showProgressDialog()
            // The previous system fetch is cancelled, so repeated taps do not run two full loads
            // that both write to App and both invoke callback.
            systemContactFetchJob?.let {
                if (it != null) {
                    it.cancel()
                }
            }
            // The fetch runs on the IO dispatcher. The callback below is invoked on that
            // background thread, while the dialog is dismissed on the UI thread. The activity is
            // taken first, as the user may leave (the fragment detaches) before the fetch ends.
            val activity = requireActivity()
            systemContactFetchJob = CoroutineScope(Dispatchers.IO).launch {
                fetchContacts(activity) { list ->
                    storeContactFirstTime(list)
                    // The stored list is read even while App's contact list has entries (a contact
                    // added before the first All tap), so the dialog always closes. Entries App
                    // already holds are replaced rather than added twice.
                    DatabaseHelper(activity).fetchContacts().let { storedList ->
                        App.removeSyncContacts(storedList)
                        App.addContacts(storedList)
                        activity.runOnUiThread {
                            dismissProgressDialog()
                        }
                        // callback receives the list read back from the database, not the list
                        // that fetchContacts delivered, so it matches what App now holds.
                        callback.invoke(storedList)
                    }
                }
            }
        }
    }

    /**
     * A subscribed user gets true immediately. Otherwise PurchaseActivity opens and callback is
     * not called at all.
     */
    fun handleSubscription(callback: (Boolean) -> Unit) {
        if (requireActivity().getConfig().isSubscribed) {
            callback.invoke(true)
        } else {
            loadNewActivity(PurchaseActivity::class.java)
        }
    }

    /**
     * Returns without calling callback whenever App already holds contacts, so in that case the
     * data is available only from App's list. Only an empty App list leads to a database read on
     * an IO thread.
     */
    fun fetchStoredContacts(callback: (List<ContactDataModel>) -> Unit) {
        if (App.getContactList().isEmpty().not()) return
        val db = DatabaseHelper(requireActivity())
        storedContactFetchJob?.let {
            if (it != null) {
                it.cancel()
            }
        }
        storedContactFetchJob = CoroutineScope(Dispatchers.IO).launch {
            callback.invoke(db.fetchContacts())
        }
    }

    /**
     * Before Android 13 (Tiramisu) notifications need no runtime permission, so true is reported
     * at once. From 13 on, the result of the permission request is passed through.
     */
    fun handleNotificationPermission(callback: (Boolean) -> Unit) {
        if (!isTiramisuPlus()) callback.invoke(true)
        else {
            requireActivity().handlePermission(PERMISSION_POST_NOTIFICATIONS) { result ->
                callback.invoke(result)
            }
        }
    }

    /**
     * From Android 10 (Q) the dialer role is requested through RoleManager, and nothing happens if
     * the role is unavailable or already held. Older versions use the TelecomManager
     * change-default-dialer intent, which names this package.
     */
    protected fun launchSetDefaultDialerIntent() {
        if (isQPlus()) {
            val roleManager = requireActivity().getSystemService(RoleManager::class.java)!!
            if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)) {
                if (!roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                    val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                    // The result comes back to onActivityResult with request code
                    // REQUEST_CODE_SET_DEFAULT_DIALER.
                    startActivityForResult(intent, REQUEST_CODE_SET_DEFAULT_DIALER)
                }
            }
        } else {
            val intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, requireContext().packageName)
            // The older intent may have no activity to handle it, which is why
            // ActivityNotFoundException is caught and shown as a toast; any other exception is
            // only printed.
            try {
                startActivityForResult(intent, REQUEST_CODE_SET_DEFAULT_DIALER)
            } catch (e: ActivityNotFoundException) {
                toast("App not found")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setDefaultCallerIdApp() {
        val roleManager = requireActivity().getSystemService(RoleManager::class.java)!!
        // The request is made only when the role exists on the device and is not yet held. The
        // result comes back with code REQUEST_CODE_SET_DEFAULT_CALLER_ID.
        if (roleManager.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING)) {
            if (!roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)) {
                val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING)
                startActivityForResult(intent, REQUEST_CODE_SET_DEFAULT_CALLER_ID)
            }
        }
    }

    /**
     * Each menu item passes its own resource id to callback, so the caller branches on
     * R.id.clear_call_log or R.id.manageTag. Any other item is consumed without calling callback.
     */
    fun View.tagMenuPopup(callback: (Int) -> Unit) {
        val menu = PopupMenu(requireContext(), this)
        menu.menuInflater.inflate(R.menu.menu_recent, menu.menu)
        menu.setOnMenuItemClickListener { item ->
            when(item.itemId) {
                R.id.clear_call_log -> {
                    callback.invoke(R.id.clear_call_log)
                }

                R.id.manageTag -> {
                    callback.invoke(R.id.manageTag)
                }
            }
            true
        }
        menu.show()
    }

    /**
     * Cancels the alarm by reminder.id only and leaves the database row in place; removeReminder
     * is the separate step that deletes the row.
     */
    fun cancelAlarm(reminder: ReminderModel, callback: (Boolean) -> Unit) {
        AlarmUtils.cancelAlarm(reminder.id, requireContext())
        callback.invoke(true)
    }

    fun removeReminder(reminder: ReminderModel, callback: (Boolean) -> Unit) {
        DatabaseHelper(requireActivity()).deleteReminder(reminder.id)
        callback.invoke(true)
    }

    /**
     * Unlike invalidNumberAlert, no negative button text is set here. callback fires only on the
     * Delete button, always with true.
     */
    fun showReminderAlert(callback: (Boolean) -> Unit) {
        AlertDialog.with(requireContext()).setTitle("Delete Reminder").setMessage("Are you sure want to remove this reminder").setPositiveButtonText("Delete")
            .setCallback(object: AlertDialog.AlertListener {
                override fun onPositiveClick() {
                    callback.invoke(true)
                }

                override fun onNegativeClick() {}

                override fun onNeutralClick() {}
            })
            .showAlert()
    }

    fun fetchSpeedDialerList(callback: (List<SpeedDialerModel>) -> Unit) {
        DatabaseHelper(requireActivity()).getSpeedDialerList { list ->
            callback.invoke(list)
        }
    }

    /**
     * Reads on the calling thread and passes the list straight to callback.
     */
    fun fetchReminderList(callback: (List<ReminderModel>) -> Unit) {
        callback.invoke(DatabaseHelper(requireActivity()).getReminderList())
    }

    fun findEnteredNumberContact(contactNumber: String, callback: (ContactDataModel?) -> Unit) {
        // A contact matches when either number contains the other; an empty number matches nothing.
        val contact = App.getContactList().find { contactNumber.isNotEmpty() && !it.number.isNullOrEmpty() && (it.number?.contains(contactNumber) ?: false || contactNumber.contains(it.number ?: "")) }
        // callback receives null when nothing matches, and with several matches find returns the
        // first one in App's list order. For example, an entered 5551234 matches a stored
        // +15551234, because the stored number contains it.
        callback.invoke(contact)
    }

    fun storeContactToDatabase(contact: ContactDataModel, callback: (ContactDataModel) -> Unit) {
        val db = DatabaseHelper(requireContext())
        // The new id is one more than the largest stored contact id; for example, a maximum of 41
        // gives 42. The id is set on the passed object itself, and that same instance is returned
        // through callback.
        contact.id = db.maxContactId() + 1L
        db.storeContact(contact)
        callback.invoke(contact)
    }

    fun fetchStoredCallLog(callback: (List<CallLogModel>) -> Unit) {
        // A non-empty App.recentList serves as the cache and is returned without reading the
        // database. When it is empty, the stored list is read, but the result is not copied into
        // App.recentList here.
        if (App.recentList.isNotEmpty()) {
            callback.invoke(App.recentList)
            return
        }
        val database = DatabaseHelper(requireContext())
        callback.invoke(database.fetchStoredCallLogList())
    }

    fun deleteCallLogs(callback: (Boolean) -> Unit) {
        try {
            val db = DatabaseHelper(requireContext())
            // The database is cleared first and the in-memory list second, so after success both
            // are empty. If any step throws, the stack trace is printed and callback is not
            // called.
            db.removeAllLogs()
            App.recentList.clear()
            callback.invoke(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For each contact, removes its call logs from the database and from App.recentList by
     * comparing contactId with the contact's id converted to a string. This overload reports
     * nothing back to the caller.
     */
    fun deleteCallLogs(contactList: ArrayList<ContactDataModel>) {
        val db = DatabaseHelper(requireContext())
        contactList.forEach { contact ->
            db.removeCallLog(contact.id.toString())
            App.recentList.removeIf { it.contactId == contact.id.toString() }
        }
    }

    fun deleteCallLog(callLog: CallLogModel, callback: (Boolean) -> Unit) {
        try {
            val db = DatabaseHelper(requireContext())
            // The entry is removed by its id from both the database and App.recentList. If an
            // exception is thrown, callback is skipped.
            db.removeCallLogOnId(callLog.id)
            App.recentList.removeIf { it.id == callLog.id }
            callback.invoke(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun storeCallLog(callLog: CallLogModel, callback: (CallLogModel) -> Unit) {
        val db = DatabaseHelper(requireActivity())
        // Uses the same id scheme as storeContactToDatabase: one above the current maximum,
        // written into callLog before it is stored. The updated instance is then returned through
        // callback.
        callLog.id = db.maxCallLogId() + 1
        db.storeCallLog(callLog)
        callback.invoke(callLog)
    }
}
