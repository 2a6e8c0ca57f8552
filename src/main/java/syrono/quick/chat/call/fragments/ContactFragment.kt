/*
 * Runs the contacts screen, where a strip of tags picks which of three adapters fills one shared
 * RecyclerView: All and custom tags show contacts, Recent shows call logs the app stored itself,
 * and Call log shows the device's call history. onCreateView calls init, which builds the
 * adapters, registers the activity result launchers and wires the buttons; onResume then reloads
 * tags, rechecks the empty states and refills Recent. Contact changes from the picker, VCF import,
 * sync, the details screen and batch delete update both the adapter on screen and the list held in
 * App. All and tag views are rebuilt from that App list. Each beVisible function sets the empty,
 * permission and default-dialer layouts for one tab only, and returns early when another tab is
 * selected.
 */
package syrono.quick.chat.call.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import syrono.quick.chat.call.R
import syrono.quick.chat.call.activities.AddNewContactActivity
import syrono.quick.chat.call.activities.ContactDetailsActivity
import syrono.quick.chat.call.activities.ManageTagActivity
import syrono.quick.chat.call.adapters.CallLogAdapter
import syrono.quick.chat.call.adapters.ContactAdapter
import syrono.quick.chat.call.adapters.ContactTagAdapter
import syrono.quick.chat.call.adapters.RecentAdapter
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.customLayouts.AlertDialog
import syrono.quick.chat.call.databinding.FragmentContactBinding
import syrono.quick.chat.call.extensions.askPermission
import syrono.quick.chat.call.extensions.beVisibleIf
import syrono.quick.chat.call.extensions.clear
import syrono.quick.chat.call.extensions.config
import syrono.quick.chat.call.extensions.getInputStream
import syrono.quick.chat.call.extensions.handleAppNavigation
import syrono.quick.chat.call.extensions.handlePermission
import syrono.quick.chat.call.extensions.hasPermission
import syrono.quick.chat.call.extensions.initTextWatcher
import syrono.quick.chat.call.extensions.isDefaultDialer
import syrono.quick.chat.call.extensions.makeInvisible
import syrono.quick.chat.call.extensions.makeVisible
import syrono.quick.chat.call.helpers.CONTACT_DELETED
import syrono.quick.chat.call.helpers.CONTACT_UPDATED
import syrono.quick.chat.call.helpers.Debug
import syrono.quick.chat.call.helpers.FirebaseLogger
import syrono.quick.chat.call.helpers.NAVIGATE_SMS_APP
import syrono.quick.chat.call.helpers.NAVIGATE_TELEGRAM_APP
import syrono.quick.chat.call.helpers.NAVIGATE_WHATS_APP
import syrono.quick.chat.call.helpers.NEW_CONTACT_ADDED
import syrono.quick.chat.call.helpers.PERMISSION_READ_CALL_LOG
import syrono.quick.chat.call.helpers.PERMISSION_READ_CONTACTS
import syrono.quick.chat.call.helpers.REQUEST_CODE_SET_DEFAULT_DIALER
import syrono.quick.chat.call.helpers.getResultString
import syrono.quick.chat.call.helpers.isQPlus
import syrono.quick.chat.call.helpers.objToString
import syrono.quick.chat.call.helpers.stringToObj
import syrono.quick.chat.call.helpers.contactHelper.SyncContactListener
import syrono.quick.chat.call.helpers.contactHelper.getContact
import syrono.quick.chat.call.helpers.contactHelper.handleBatchDeleteContact
import syrono.quick.chat.call.helpers.contactHelper.readVCF
import syrono.quick.chat.call.helpers.contactHelper.storeContact
import syrono.quick.chat.call.helpers.contactHelper.storeContacts
import syrono.quick.chat.call.helpers.contactHelper.syncContacts
import syrono.quick.chat.call.model.CallLogModel
import syrono.quick.chat.call.model.TagModel
import syrono.quick.chat.call.model.callNContact.ContactDataModel

class ContactFragment : BaseFragment() {
    /**
     * Set in onCreateView before init runs, and every view reference in this class goes through
     * it.
     */
    private lateinit var bind: FragmentContactBinding
    /**
     * Serves All and every custom tag; switchAdapterNList swaps its list rather than creating a
     * new adapter.
     */
    lateinit var contactAdapter: ContactAdapter
    /**
     * Its selectedTagName is read by nearly every branch here to tell which tab is active. The
     * fixed tabs are matched by the exact strings All, Recent and Call log.
     */
    lateinit var contactTagAdapter: ContactTagAdapter
    /**
     * Holds the device call history shown under Call log. fetchSystemCallLogs fills it only while
     * it is empty.
     */
    private lateinit var contactCallLogAdapter: CallLogAdapter
    /**
     * Holds call logs stored by the app, shown under Recent. Unlike the other adapters,
     * initAdapter builds a new instance each time it runs.
     */
    private lateinit var recentAdapter: RecentAdapter
    /**
     * The three launchers are registered in init, during onCreateView. They are nullable, so a
     * ?.launch call before registration does nothing.
     */
    private var pickContactLauncher: ActivityResultLauncher<Intent>? = null
    private var pickVCFFileLauncher: ActivityResultLauncher<Intent>? = null
    private var activityLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Provides swipe-left-to-delete for Recent rows. initSwipeDecorator builds it, and
     * refreshSwipeState attaches it to the list or detaches it.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Kept so that starting a new VCF import cancels one that is still running.
     */
    private var handleVcfContactJob: Job? = null
    /**
     * Shows the batch-delete bar and puts a check icon on the add button. While multi-selection
     * mode is on, the addMenu listener treats that button as select all or clear.
     */
    private val visibleDeleteLayout = {
        bind.deleteLayout.makeVisible()
        bind.addMenu.setImageResource(R.drawable.check)
    }
    /**
     * Reverses visibleDeleteLayout: hides the delete bar and restores the plus icon, which opens
     * the add popup again.
     */
    private val inVisibleDeleteLayout = {
        bind.deleteLayout.makeInvisible()
        bind.addMenu.setImageResource(R.drawable.plus)
    }

    /**
     * Cancelled and replaced on each fetchStoredCallLogs call, so a new onResume load takes the
     * place of an older one.
     */
    private var fetchStoreCallLogJob:Job?  = null


    /**
     * Inflates with the fragment's own layoutInflater and ignores container. init has to come
     * after the binding exists, because every listener it sets reads bind.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentContactBinding.inflate(layoutInflater)
        init()
        return bind.root
    }

    /**
     * Order matters here. The adapters come first, since switchAdapterNList and the listeners read
     * contactTagAdapter. The launchers are registered during view creation, before the fragment
     * starts. If the tag list is still empty, switchAdapterNList and most empty-state checks
     * return early, and loadTagList in onResume supplies the tags later.
     */
    private fun init() {
        initAdapter()
        // On Recent the tags button opens a popup that also offers clear call log. On every other
        // tab it goes straight to ManageTagActivity.
        bind.tagsTab.setOnClickListener {
            if (contactTagAdapter.selectedTagName() == "Recent") {
                showTagTabMenu()
            } else {
                loadNewActivity(ManageTagActivity::class.java)
            }
        }

        // Cancel clears every selected contact and hides the delete bar.
        bind.CancelCard.setOnClickListener {
            contactAdapter.unSelectContacts()
            inVisibleDeleteLayout()
        }

        bind.DeleteCard.setOnClickListener {
            batchContactDelete()

        }

        // In multi-selection mode the button toggles. With 3 of 10 contacts selected it selects
        // all 10; pressed again with 10 of 10 selected, it clears the selection and hides the bar.
        // Outside that mode it opens the add popup.
        bind.addMenu.setOnClickListener {

            if (contactAdapter.isMultiSelectionMode) {
                if (contactAdapter.selectionList.size != contactAdapter.itemCount) {
                    contactAdapter.selectAllContacts()
                } else {
                    contactAdapter.unSelectContacts()
                    inVisibleDeleteLayout()
                }
            } else {
                addMenuPopup()
            }
        }

        pickContactListener()
        pickVCFFileListener()
        activityListener()
        // setDefaultCallerIdApp runs only when isQPlus holds and at least one of
        // blockUnknownNumbers or blockHiddenNumbers is set.
        if (isQPlus()) {
            if (requireContext().config.blockUnknownNumbers || requireContext().config.blockHiddenNumbers) {
                setDefaultCallerIdApp()
            }
        }

        // Fills contactAdapter from App's list, or starts the stored-contact fetch.
        // switchAdapterNList may then replace the list to match the selected tag.
        loadContactList()
        switchAdapterNList()
        searchContactWatcher()
        initSwipeDecorator()
        // initSwipeDecorator has to run first, because refreshSwipeState reads the lateinit
        // itemTouchHelper.
        refreshSwipeState()
        bind.emptyContactLayout.addContact.setOnClickListener {
            navigateToAddNewContactActivity()
        }

        bind.defaultDialerLayout.btnSetDefaultPhoneApp.setOnClickListener {
            launchSetDefaultDialerIntent()
        }

        bind.notCallLogPermission.requestAccess.setOnClickListener {
            handleCallLogPermission()
        }

        bind.clearText.setOnClickListener {
            bind.searchContact.clear()
        }
    }
    /**
     * Call logs are fetched only when the permission callback reports a grant. On denial the
     * access layout stays as beVisibleEmptyCallLogList set it.
     */
    private fun handleCallLogPermission() {
        requireActivity().askPermission(PERMISSION_READ_CALL_LOG) {
            if (it) fetchSystemCallLogs()
        }
    }


    /**
     * Call logs load if the app is the default dialer now or has been recorded as one before
     * (isFirstTimeDefaultDialerAllowed). Otherwise the Call log tab falls back to its prompt
     * layouts.
     */
    private fun handleDefaultDialer() {
        if (requireActivity().isDefaultDialer() || requireActivity().config.isFirstTimeDefaultDialerAllowed) {
            fetchSystemCallLogs()
        } else {
            beVisibleEmptyCallLogList()
        }
    }

    /**
     * Swipe-to-delete is live only on Recent; the tag name is compared ignoring case. On every
     * other tab the helper is detached with attachToRecyclerView(null), because the same
     * RecyclerView also shows contacts and device logs. With no tags loaded the helper is left as
     * it was. This runs at init and after every tag click.
     */
    private fun refreshSwipeState() {
        if (::contactTagAdapter.isInitialized) {
            if (contactTagAdapter.itemCount != 0) {
                if ("Recent".equals(contactTagAdapter.selectedTagName(), ignoreCase = true)) {
                    itemTouchHelper.attachToRecyclerView(bind.contactRecycleView)
                } else {
                    itemTouchHelper.attachToRecyclerView(null)
                }
            }
        }
    }

    /**
     * The swipe handler treats a true value as confirmation to delete and false as a cancel that
     * restores the row.
     */
    private fun showDeleteCallLogDeleteAlertDialog(callback: (Boolean) -> Unit) {
        AlertDialog.with(requireContext())
            .setMessage("Are sure want to delete this call log ?")
            .setPositiveButtonText("Delete")
            .setNegativeButtonText("Cancel")
            .setCallback(object : AlertDialog.AlertListener {
                override fun onClick(value: Boolean) {
                    callback(value)
                }
            })
            .showAlert()
    }


    /**
     * Handles the answer to the request sent with REQUEST_CODE_SET_DEFAULT_DIALER. Logs are
     * fetched whatever the outcome, since fetchSystemCallLogs checks dialer status itself. Once
     * the app is the default dialer, isFirstTimeDefaultDialerAllowed is stored; this class never
     * clears it, so later checks keep passing even if the app loses that role.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SET_DEFAULT_DIALER) {
            fetchSystemCallLogs()
            if (requireActivity().isDefaultDialer()) {
                requireActivity().config.isFirstTimeDefaultDialerAllowed = true
            }
        }
    }


    /**
     * position is the swiped holder's absoluteAdapterPosition. The row leaves recentAdapter only
     * inside deleteCallLog's callback. Any exception from the lookup or the delete call is printed
     * and recorded rather than thrown.
     */
    private fun handleDeleteCallLogProcess(position: Int)  {
        try {
            val callLog = recentAdapter.getRecent(position)
            FirebaseLogger.log("handleDeleteCallLogProcess  callLog ${objToString(callLog)}")
            deleteCallLog(callLog) { value ->
                recentAdapter.removeCallLog(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseLogger.recordException(e)
        }

    }


    /**
     * contactTagAdapter, contactAdapter and contactCallLogAdapter are created once, guarded by
     * isInitialized, so they keep their data when the view is recreated. recentAdapter is replaced
     * on every call. The shared list starts on contactCallLogAdapter until switchAdapterNList
     * picks the adapter for the selected tag.
     */
    private fun initAdapter() {
        if (!::contactTagAdapter.isInitialized) {
            contactTagAdapter = ContactTagAdapter(requireActivity(), object : ContactTagAdapter.ContactTagListener {
                // The selection is updated first so that switchAdapterNList and refreshSwipeState
                // read the new tag. Tapping All also fetches device contacts while
                // contactsStoreFirstTime is false.
                override fun onTagClick(position: Int, data: TagModel) {
                    contactTagAdapter.updateTagOnClick(position)
                    switchAdapterNList()
                    if (data.tagName == "All") {
                        if (!requireActivity().config.contactsStoreFirstTime) {
                            handleFetchSystemContacts()
                        }
                    }
                    refreshSwipeState()
                }
            })
        }

        if (!::contactAdapter.isInitialized) {
            contactAdapter = ContactAdapter(requireActivity(), object : ContactAdapter.ContactListener {
                // While selecting, a tap flips that contact's selection. Otherwise it opens the
                // details screen.
                override fun onItemClick(position: Int, dataModel: ContactDataModel) {
                    if (contactAdapter.isMultiSelectionMode) {
                        makeContactSelection(position, !dataModel.isSelected)
                    } else {
                        navigateToContactDetailsActivity(dataModel)
                    }
                }

                // A long press is the only way into multi-selection, and the pressed contact
                // becomes the first one selected.
                override fun onItemLongPress(position: Int, dataModel: ContactDataModel) {
                    contactAdapter.selectContact(position)
                    contactAdapter.isMultiSelectionMode = true
                    visibleDeleteLayout()
                }

                // The single-contact add, delete and update callbacks mirror the change into App's
                // list, which switchAdapterNList rebuilds tabs from. The list-level add callbacks
                // only recheck the All empty state.
                override fun onContactDeleted(contact: ContactDataModel) {
                    beVisibleEmptyContactLayout()
                    App.removeContact(contact)
                }

                // A batch delete also drops the deleted contacts' call logs, through
                // handleContactsDeleteProcess.
                override fun onContactsDeleted(contactList: ArrayList<ContactDataModel>) {
                    beVisibleEmptyContactLayout()
                    handleContactsDeleteProcess(contactList)
                }

                override fun onContactsAdded(contactList: ArrayList<ContactDataModel>) {
                    beVisibleEmptyContactLayout()
                }

                override fun onSyncContactsAdded(contactList: List<ContactDataModel>) {
                    beVisibleEmptyContactLayout()
                }

                override fun onContactAdded(contact: ContactDataModel) {
                    beVisibleEmptyContactLayout()
                    App.addContact(contact)
                }

                override fun onContactUpdated(contact: ContactDataModel) {
                    App.updateContact(contact)
                }
            })
        }


        // A tap on a row only calls updateItem. The WhatsApp, Telegram and SMS buttons go through
        // handleAppNavigator, which also records an outgoing entry in Recent.
        if (!::contactCallLogAdapter.isInitialized) {
            contactCallLogAdapter = CallLogAdapter(requireContext(), object : CallLogAdapter.ContactCallLogListener {
                override fun onItemClick(position: Int, data: CallLogModel) {
                    contactCallLogAdapter.updateItem(position)
                }

                override fun onWhatAppClick(position: Int, data: CallLogModel) {
                    handleAppNavigator(NAVIGATE_WHATS_APP, data)
                }

                override fun onTelegramClick(position: Int, data: CallLogModel) {
                    handleAppNavigator(NAVIGATE_TELEGRAM_APP, data)
                }

                override fun onSmsClick(position: Int, data: CallLogModel) {
                    handleAppNavigator(NAVIGATE_SMS_APP, data)
                }

                // Rows without a number start no video call.
                override fun onVideoCall(position: Int, data: CallLogModel) {
                    data.contactNumber?.let { number ->
                        handleVideoCall(number)
                    }
                }

                // A null number is passed on as an empty string. After initCall calls back, the
                // number is logged as an outgoing call and added to recentAdapter.
                override fun onDial(position: Int, data: CallLogModel) {
                    initCall(data.contactNumber ?:"") {
                        handleStoreCallLog(data.contactNumber?:"") { callLog ->
                            recentAdapter.addCallLog(callLog)
                        }
                    }
                }
            })
        }

        // Uses the same listener shape as the call log adapter, plus onCardClick, which opens
        // ContactDetailsActivity with the tapped log.
        recentAdapter = RecentAdapter(requireContext(), object : RecentAdapter.RecentListener {
            override fun onItemClick(position: Int, data: CallLogModel) {
                recentAdapter.updateItem(position)
            }

            override fun onWhatAppClick(position: Int, data: CallLogModel) {
                handleAppNavigator(NAVIGATE_WHATS_APP, data)
            }

            override fun onTelegramClick(position: Int, data: CallLogModel) {
                handleAppNavigator(NAVIGATE_TELEGRAM_APP, data)
            }

            override fun onSmsClick(position: Int, data: CallLogModel) {
                handleAppNavigator(NAVIGATE_SMS_APP, data)
            }

            override fun onCardClick(position: Int, data: CallLogModel) {
                handleContactCallLogClick(data)
            }

            override fun onVideoCall(position: Int, data: CallLogModel) {
                data.contactNumber?.let { number ->
                    handleVideoCall(number)
                }
            }

            override fun onDial(position: Int, data: CallLogModel) {
                initCall(data.contactNumber?:"") {
                    handleStoreCallLog(data.contactNumber?:"") { callLog ->
                        recentAdapter.addCallLog(callLog)
                    }
                }
            }

        })




        bind.tagRecycleView.adapter = contactTagAdapter
        bind.contactRecycleView.adapter = contactCallLogAdapter
        bind.contactRecycleView.itemAnimator = null
        // This class never removes either sticky header decoration, so both stay on the shared
        // RecyclerView whichever adapter it is showing.
        bind.contactRecycleView.addItemDecoration(click.to.chat.onedial.itemDecorator.StickyHeaderItemDecoration(contactCallLogAdapter))
        bind.contactRecycleView.addItemDecoration(click.to.chat.onedial.itemDecorator.StickyHeaderItemDecoration(recentAdapter))
    }


    /**
     * App's list loses the contacts first, and then deleteCallLogs removes their call logs.
     */
    private fun handleContactsDeleteProcess(contactList: ArrayList<ContactDataModel>) {
        App.removeContactList(contactList)
        deleteCallLogs(contactList)
    }


    /**
     * Sync needs PERMISSION_READ_CONTACTS, and a denial returns without any message. Results come
     * back through a ContactSyncListener that holds this fragment.
     */
    private fun sync() {
        requireActivity().handlePermission(PERMISSION_READ_CONTACTS) {
            if (!it) return@handlePermission
            syncContacts(requireActivity(), ContactSyncListener(this@ContactFragment))
        }
    }

    /**
     * Once handleAppNavigation calls back, the number is stored as an outgoing log, so Recent also
     * lists chat and SMS actions.
     */
    private fun handleAppNavigator(navigation: Int, callLog: CallLogModel) {
        FirebaseLogger.log("handleAppNavigator  callLog ${objToString(callLog)}")
        requireContext().handleAppNavigation(navigation, callLog.contactNumber ?:""){
            handleStoreCallLog(callLog.contactNumber?:"") { callLog ->
                recentAdapter.addCallLog(callLog)
            }
        }

    }

    /**
     * A number that matches a contact goes straight to logging. Otherwise a placeholder contact of
     * type NEW_CONTACT is stored, added to App and then logged, so each Recent entry refers to a
     * stored contact. Example: number 5551234 with a countryCode of +1 gives a formatedNumber of
     * "+1 5551234".
     */
    private fun handleStoreCallLog(number: String, callback: (CallLogModel) -> Unit) {
        findEnteredNumberContact(number) { contactDataModel ->
            if (contactDataModel != null) {
                handleStoreCallLogProcess(contactDataModel) { callLog ->
                    callback(callLog)
                }
            } else {
                val contact = ContactDataModel().apply {
                    this.number = number
                    this.type = "NEW_CONTACT"
                    this.phoneNumbersForInternal = listOf(this.number ?: "")
                    this.formatedNumber = "$countryCode ${this.number}"
                    this.formatedNumbersForInternal = listOf("$countryCode ${this.number}")
                }

                storeContactToDatabase(contact) { contact ->
                    App.addContact(contact)
                    handleStoreCallLogProcess(contact) { callLog ->
                        callback(callLog)
                    }
                }
            }
        }
    }

    /**
     * Copies the name, picture uri, number, id (as text) and tag from the contact, marks the call
     * OUTGOING, and stamps it with the current time in epoch milliseconds. The stored log goes
     * into App's recent list before the caller's callback runs.
     */
    private fun handleStoreCallLogProcess(contact: ContactDataModel, callback: (CallLogModel) -> Unit) {
        CallLogModel().apply {
            this.contactName = contact.name
            this.profilePic = contact.uri
            this.contactNumber = contact.number
            this.contactId = contact.id.toString()
            this.tagName = contact.tagName
            this.direction = "OUTGOING"
            this.date = Date().time
            storeCallLog(this) { callLog ->
                App.addToRecentList(callLog)
                callback(callLog)
            }
        }
    }


    /**
     * Allows left swipes only, with drag flags 0. A confirmed swipe deletes the row at its
     * position. A cancelled one calls notifyDataSetChanged, which redraws the row ItemTouchHelper
     * had swiped away.
     */
    private fun initSwipeDecorator() {
        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                if (direction == ItemTouchHelper.LEFT) {
                    showDeleteCallLogDeleteAlertDialog { value ->
                        Debug.e("showDeleteCallLogDeleteAlertDialog $value")
                        if (value) {
                            handleDeleteCallLogProcess(viewHolder.absoluteAdapterPosition)
                        } else {
                            recentAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                // The red background and delete icon are drawn first, and then super moves the
                // row, so the row slides over them.
                RecyclerViewSwipeDecorator.Builder(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
                    .addBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red500))
                    .addSwipeLeftActionIcon(R.drawable.baseline_delete_24)
                    .create()
                    .decorate()

                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )

            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // With no drag flags, no move happens here, so the list order is never changed.
                return false
            }

            // Header rows return 0 swipe directions, so only call log rows can be swiped away.
            override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                return if (viewHolder is RecentAdapter.HeaderHolder) {
                    0 // No swipe directions for headers
                } else {
                    super.getSwipeDirs(recyclerView, viewHolder)
                }
            }
        })
    }

    /**
     * The log travels as a serialized string under Contact_Call_Log_Model. It is started with
     * startActivity, so unlike contact details no result comes back to activityListener.
     */
    private fun handleContactCallLogClick(data: CallLogModel) {
        val callLog = objToString(data)
        FirebaseLogger.log("handleContactCallLogClick  callLog $callLog")
        Intent(requireActivity(), ContactDetailsActivity::class.java).apply {
            putExtra("Contact_Call_Log_Model", callLog)
            startActivity(this)
        }
    }

    /**
     * Loads only when the list is empty, the dialer check passes and PERMISSION_READ_CALL_LOG is
     * granted. Once logs are in, later calls from onResume or the dialer result return at once.
     * The try covers only starting the load; the callback runs later, outside it.
     */
    private fun fetchSystemCallLogs() {
        if (contactCallLogAdapter.itemCount == 0) {
            if (requireActivity().isDefaultDialer() || requireActivity().config.isFirstTimeDefaultDialerAllowed) {
                // PERMISSION_READ_CALL_LOG is the same one checked by beVisibleEmptyCallLogList and
                // asked for by handleCallLogPermission.
                if (requireActivity().hasPermission(PERMISSION_READ_CALL_LOG)) {
                    try {
                        showProgressDialog()
                        loadSystemCallLogs { callLogs ->
                            // Null once the user has left and the fragment is detached.
                            activity?.runOnUiThread {
                                contactCallLogAdapter.addContactCallLogList(callLogs)
                                beVisibleEmptyCallLogList()
                                dismissProgressDialog()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Each call cancels the previous job and starts a new one on Dispatchers.IO in its own
     * CoroutineScope. recentAdapter is cleared before each refill, so a repeated resume replaces
     * the rows instead of appending them.
     */
    private fun fetchStoredCallLogs() {
        try {
            fetchStoreCallLogJob?.cancel()
            fetchStoreCallLogJob =  CoroutineScope(Dispatchers.IO).launch {
                try {
                    fetchStoredCallLog { callLog ->
                        requireActivity().runOnUiThread {
                            recentAdapter.clearAllLogs()
                            recentAdapter.addContactCallLogList(callLog)
                            beVisibleEmptyRecentList()
                        }
                        // App's shared recent list is seeded only when empty, while recentAdapter
                        // is always refilled with the result.
                        if (App.recentList.isEmpty()) {
                            App.addRecentList(callLog)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }


    /**
     * Deletes every contact in selectionList. On success the list and bar change on the UI thread.
     * On failure the selection and bar stay as they were.
     */
    private fun batchContactDelete() {
        handleBatchDeleteContact(requireActivity(), contactAdapter.selectionList) { success ->
            if (success) {
                requireActivity().runOnUiThread {
                    contactAdapter.removeContactFromSelectionList()
                    inVisibleDeleteLayout()
                }
            }
        }
    }

    /**
     * Every item returns true, so the popup consumes each click.
     */
    private fun addMenuPopup() {
        val anchorView = bind.addMenu
        val popupMenu = PopupMenu(requireContext(), anchorView)
        popupMenu.menuInflater.inflate(R.menu.topmenu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.add_new_contact -> {
                    navigateToAddNewContactActivity()
                }

                R.id.sync_contact -> {
                    sync()
                }

                R.id.upload_vcf -> {
                    pickVCFContactFile()
                }

                R.id.pick_from_contact -> {
                    pickFromContact()
                }
            }
            true
        }
        popupMenu.show()
    }

    /**
     * Each text change toggles the clear button and reruns the filter, so clearing the field
     * filters again with an empty string.
     */
    private fun searchContactWatcher() {
        bind.searchContact.initTextWatcher { sequence ->
            bind.clearText.beVisibleIf(sequence.isNotEmpty())
            filterData(sequence.toString())
        }

    }

    /**
     * The search is limited to the selected tag's name. Before any tags are loaded, typing does
     * not filter.
     */
    private fun filterData(searchText: String) {
        if (contactTagAdapter.itemCount != 0) {
            contactAdapter.search(searchText, contactTagAdapter.selectedTagName() ?: "")
        }
    }

    /**
     * Only RESULT_OK with a data Uri is handled. getContact turns the Uri into a contact, and
     * handlePickContact stores it.
     */
    private fun pickContactListener() {
        pickContactLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val contactUri: Uri? = result.data?.data
                contactUri?.let {
                    getContact(requireActivity(), it) { contact ->
                        handlePickContact(contact)
                    }
                }
            }
        }
    }

    /**
     * Only RESULT_OK with a file Uri starts an import. A cancelled picker changes nothing.
     */
    private fun pickVCFFileListener() {
        pickVCFFileLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let {
                    handleVcfContacts(it)
                }
            }
        }
    }

    /**
     * A new import cancels the previous one. The stream is parsed into contacts, which are stored.
     * On success they always join App's list, and on All they are also added to contactAdapter on
     * the UI thread. If storing fails, neither list changes.
     */
    private fun handleVcfContacts(uri: Uri) {
        handleVcfContactJob?.cancel()
        handleVcfContactJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                requireActivity().getInputStream(uri) { inputStream ->
                    readVCF(requireContext(), inputStream) { contacts ->
                        storeContacts(requireContext(), contacts) { success ->
                            if (success && contactTagAdapter.selectedTagName() == "All") {
                                requireActivity().runOnUiThread {
                                    contactAdapter.newContactsAdd(contacts)
                                }
                                App.addContacts(contacts)
                            } else if (success) {
                                App.addContacts(contacts)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }

    }

    /**
     * On All the stored contact also appears at once. Other tabs show it when they are next
     * rebuilt from App's list.
     */
    private fun handlePickContact(contact: ContactDataModel) {
        FirebaseLogger.log("handlePickContact  contact ${objToString(contact)}")
        storeContact(requireContext(), contact) { success ->
            if (contactTagAdapter.selectedTagName() == "All" && success) {
                contactAdapter.addContact(contact)
            }
            // On any tab the stored contact joins App's list, which All and the tags are built from.
            if (success) App.addContact(contact)
        }
    }


    /**
     * Asks for PERMISSION_READ_CONTACTS first, and a denial returns without any message. The pick
     * intent is narrowed to phone entries by its type and asks for multiple selection through
     * EXTRA_ALLOW_MULTIPLE.
     */
    private fun pickFromContact() {
        requireActivity().handlePermission(PERMISSION_READ_CONTACTS) {
            if (!it) return@handlePermission
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            pickContactLauncher?.launch(intent)
        }
    }


    /**
     * Limits the document picker to text/x-vcard content that can be opened, so the returned Uri
     * can be read as a stream.
     */
    private fun pickVCFContactFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "text/x-vcard"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        pickVCFFileLauncher?.launch(intent)
    }


    /**
     * Launches through activityLauncher so the NEW_CONTACT_ADDED result reaches activityListener.
     */
    private fun navigateToAddNewContactActivity() {
        Intent(requireActivity(), AddNewContactActivity::class.java).apply {
            activityLauncher?.launch(this)
        }
    }

    private fun activityListener() {
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Results NEW_CONTACT_ADDED, CONTACT_UPDATED and CONTACT_DELETED are told apart by
            // resultCode alone. Each carries the contact JSON under "Contact_Model".
            if (it.resultCode == NEW_CONTACT_ADDED) {
                val newContactString = getResultString("Contact_Model", it)
                FirebaseLogger.log("activityListener  NEW_CONTACT_ADDED $newContactString")
                val newContact = stringToObj(newContactString, ContactDataModel::class.java) as ContactDataModel
                contactAdapter.addContact(newContact)
            }

            if (it.resultCode == CONTACT_UPDATED) {
                val updatedContactString = getResultString("Contact_Model", it)
                FirebaseLogger.log("activityListener  CONTACT_UPDATED $updatedContactString")
                val updatedContact = stringToObj(updatedContactString, ContactDataModel::class.java) as ContactDataModel
                contactAdapter.updateContact(updatedContact)
                // On a custom tag, the list is rebuilt from App's list so that a contact whose tag
                // changed leaves or joins the view. distinctBy name keeps the first contact of
                // each name; for example, two contacts named Ann tagged Work show as one row.
                if (contactTagAdapter.selectedTagName() != "All" && contactTagAdapter.selectedTagName() != "Recent") {
                    val newList = ArrayList(App.getContactList().filter { it.tagName == contactTagAdapter.selectedTagName() }.distinctBy { it.name })
                    contactAdapter.changeList(newList)
                }
            }

            if (it.resultCode == CONTACT_DELETED) {
                val deletedContactString = getResultString("Contact_Model", it)
                FirebaseLogger.log("activityListener  CONTACT_DELETED $deletedContactString")
                val deletedContact = stringToObj(deletedContactString, ContactDataModel::class.java) as ContactDataModel
                contactAdapter.removeContact(deletedContact)
            }
        }
    }

    /**
     * With two contacts selected, tapping one keeps the bar. Tapping the other then empties
     * selectionList, which hides the bar and leaves multi-selection mode, so the next tap opens
     * details again.
     */
    private fun makeContactSelection(position: Int, selection: Boolean) {
        contactAdapter.selectContact(position, selection)
        if (contactAdapter.selectionList.isEmpty()) {
            inVisibleDeleteLayout()
        } else {
            visibleDeleteLayout()
        }
        if (contactAdapter.selectionList.isEmpty()) {
            contactAdapter.isMultiSelectionMode = false
        }
    }


    /**
     * Launches through activityLauncher so that updates and deletions made on the details screen
     * come back to activityListener.
     */
    private fun navigateToContactDetailsActivity(contact: ContactDataModel) {
        Intent(requireActivity(), ContactDetailsActivity::class.java).apply {
            putExtra("Contact_Model", objToString(contact))
            activityLauncher?.launch(this)
        }
    }


    /**
     * Tags are reloaded so edits made in ManageTagActivity show up. Empty states are rechecked
     * because default dialer status or permissions may have changed meanwhile. Recent is refilled
     * with the calls made on other screens meanwhile.
     */
    override fun onResume() {
        loadTagList()
        handleDefaultDialer()
        handleEmptyLayoutVisibility()
        fetchStoredCallLogs()
        super.onResume()
    }

    /**
     * Clear call log asks for confirmation before deleteCallLogs runs, and recentAdapter is
     * emptied in its callback. Manage tag opens ManageTagActivity.
     */
    private fun showTagTabMenu() {
        bind.tagsTab.tagMenuPopup { id ->
            when (id) {
                R.id.clear_call_log -> {
                    handleRemoveCallLog { value ->
                        if (value) deleteCallLogs { success ->
                            recentAdapter.clearAllLogs()
                            beVisibleEmptyRecentList()
                        }
                    }
                }

                R.id.manageTag -> {
                    loadNewActivity(ManageTagActivity::class.java)
                }
            }
        }
    }

    /**
     * Each check returns early unless its own tab is selected, so running all four sets only the
     * active tab's layouts. The exception is the call log check, which also runs when no tags are
     * loaded.
     */
    private fun handleEmptyLayoutVisibility() {
        beVisibleEmptyRecentList()
        beVisibleEmptyContactLayout()
        beVisibleEmptyCallLogList()
        beVisibleTagContactList()
    }

    /**
     * Passes true to the callback for Delete and false for Cancel. Nothing is removed until
     * showTagTabMenu receives true.
     */
    private fun handleRemoveCallLog(callback: (Boolean) -> Unit) {
        AlertDialog.with(requireContext())
            .setMessage("Are you sure want to remove all call logs")
            .setPositiveButtonText("Delete")
            .setNegativeButtonText("Cancel")
            .setCallback(object : AlertDialog.AlertListener {
                override fun onClick(value: Boolean) {
                    callback(value)
                }
            })
            .showAlert()
    }

    /**
     * Call log shows contactCallLogAdapter, Recent shows recentAdapter, and All shows
     * contactAdapter with App's full list. Any other tag shows contactAdapter with App's contacts
     * whose tagName matches, de-duplicated by name. Each branch then resets its tab's empty state.
     * With no tags loaded it returns without changing the adapter.
     */
    private fun switchAdapterNList() {
        if (contactTagAdapter.itemCount == 0) return
        if (contactTagAdapter.selectedTagName() == "Call log") {
            bind.contactRecycleView.adapter = contactCallLogAdapter
            beVisibleEmptyCallLogList()
        } else if (contactTagAdapter.selectedTagName() == "Recent") {
            bind.contactRecycleView.adapter = recentAdapter
            beVisibleEmptyRecentList()
        } else {
            bind.contactRecycleView.adapter = contactAdapter
            if (contactTagAdapter.selectedTagName() == "All") {
                contactAdapter.changeList(App.getContactList())
                beVisibleEmptyContactLayout()
            } else {
                contactAdapter.changeList(ArrayList(App.getContactList().filter { it.tagName == contactTagAdapter.selectedTagName() }.distinctBy { it.name }))
                beVisibleTagContactList()
            }
        }
    }

    /**
     * Hides the other tabs' layouts and shows emptyRecent only when recentAdapter has no rows.
     */
    private fun beVisibleEmptyRecentList() {
        if (contactTagAdapter.itemCount == 0 || contactTagAdapter.selectedTagName() != "Recent") return
        if (contactTagAdapter.itemCount != 0) {
            bind.emptyContacts.makeInvisible()
            bind.callLogAccessLayout.makeInvisible()
            bind.emptyCallLogLayout.makeInvisible()
            bind.emptyOtherList.makeInvisible()
            bind.emptyRecent.beVisibleIf(recentAdapter.itemCount == 0)
            bind.defaultFrame.makeInvisible()
        }
    }

    /**
     * Unlike the other checks, this one also runs when no tags are loaded: it returns only when
     * tags exist and Call log is not selected. For example, with the tag list empty it proceeds,
     * and with tags loaded and Recent selected it returns.
     */
    private fun beVisibleEmptyCallLogList() {
        if (contactTagAdapter.itemCount != 0 && contactTagAdapter.selectedTagName() != "Call log") return
        bind.emptyContacts.makeInvisible()
        bind.emptyOtherList.makeInvisible()
        bind.emptyRecent.makeInvisible()
        // Three states: a default-dialer prompt if never allowed, an access request if
        // PERMISSION_READ_CALL_LOG is not granted, otherwise the empty view only when no logs are
        // loaded.
        if (!requireActivity().isDefaultDialer() && !requireActivity().config.isFirstTimeDefaultDialerAllowed) {
            bind.emptyCallLogLayout.makeInvisible()
            bind.defaultFrame.makeVisible()
            bind.callLogAccessLayout.makeInvisible()
        } else if (!requireActivity().hasPermission(PERMISSION_READ_CALL_LOG)) {
            bind.emptyCallLogLayout.makeInvisible()
            bind.defaultFrame.makeInvisible()
            bind.callLogAccessLayout.makeVisible()
        } else {
            bind.defaultFrame.makeInvisible()
            bind.callLogAccessLayout.makeInvisible()
            bind.emptyCallLogLayout.beVisibleIf(contactCallLogAdapter.itemCount == 0)
        }
    }

    /**
     * Hides the other tabs' layouts and shows emptyContacts only on All when contactAdapter has no
     * rows.
     */
    private fun beVisibleEmptyContactLayout() {
        if (contactTagAdapter.itemCount == 0 || contactTagAdapter.selectedTagName() != "All") return
        if (contactTagAdapter.itemCount != 0) {
            bind.callLogAccessLayout.makeInvisible()
            bind.emptyCallLogLayout.makeInvisible()
            bind.emptyOtherList.makeInvisible()
            bind.emptyRecent.makeInvisible()
            bind.emptyContacts.beVisibleIf(contactAdapter.itemCount == 0)
            bind.defaultFrame.makeInvisible()
        }
    }

    /**
     * Any tab name other than the three fixed ones counts as a custom tag. emptyOtherList shows
     * when that tag has no contacts.
     */
    private fun beVisibleTagContactList() {
        if (contactTagAdapter.itemCount == 0 || (contactTagAdapter.selectedTagName() == "All" || contactTagAdapter.selectedTagName() == "Recent" || contactTagAdapter.selectedTagName() == "Call log")) return
        bind.emptyOtherList.beVisibleIf(contactAdapter.itemCount == 0)
        bind.defaultFrame.makeInvisible()
        bind.callLogAccessLayout.makeInvisible()
        bind.emptyCallLogLayout.makeInvisible()
        bind.emptyContacts.makeInvisible()
        bind.emptyRecent.makeInvisible()
    }

    /**
     * Does nothing before initAdapter has run. The tags arrive through a callback and are handed
     * to the adapter on the UI thread.
     */
    private fun loadTagList() {
        if (::contactTagAdapter.isInitialized) {
            fetchTagList { tagList ->
                requireActivity().runOnUiThread {
                    contactTagAdapter.addTagList(tagList)
                }
            }
        }
    }

    /**
     * The selected tag is checked only when the contacts arrive, so switching away from All during
     * the fetch keeps them out of contactAdapter.
     */
    private fun handleFetchSystemContacts() {
        fetchSystemContacts { contacts ->
            if (contactTagAdapter.selectedTagName() == "All") {
                // Null once the user has left and the fragment is detached; the list is gone then.
                activity?.runOnUiThread {
                    contactAdapter.addContactList(contacts)
                }
            }
        }
    }

    /**
     * When App holds no contacts, the stored contacts are fetched into App only, and this method
     * does not put them into contactAdapter. Otherwise App's list is shown directly. The All empty
     * state is checked either way.
     */
    private fun loadContactList() {
        if (App.getContactList().isEmpty()) {
            fetchStoredContacts { contactList ->
                App.addContacts(contactList)
            }
        } else {
            contactAdapter.addContactList(App.getContactList())
        }
        beVisibleEmptyContactLayout()
    }
}
