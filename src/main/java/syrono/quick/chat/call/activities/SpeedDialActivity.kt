/*
 * Shows the saved speed dial slots and lets the user assign a contact to a slot through a bottom
 * sheet contact picker. On create it builds both adapters, fills the slot adapter from stored
 * speed dial entries and the contact adapter from cached or stored contacts, then attaches the
 * layout. A slot click, inside the handleSubscription callback, records the slot as the adapter's
 * selectedItem and opens the picker. Picking a contact saves a new SpeedDialerModel for that slot
 * to the database, refreshes the row and dismisses the sheet.
 */
package syrono.quick.chat.call.activities

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.google.android.material.bottomsheet.BottomSheetDialog
import syrono.quick.chat.call.adapters.ContactAdapter
import syrono.quick.chat.call.adapters.SpeedDialerAdapter
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.databinding.ActivitySpeedDialeBinding
import syrono.quick.chat.call.databinding.SpeedDialerContactPickerBinding
import syrono.quick.chat.call.extensions.finish
import syrono.quick.chat.call.extensions.initTextWatcher
import syrono.quick.chat.call.extensions.pickMaxHeight
import syrono.quick.chat.call.extensions.setToNavigation
import syrono.quick.chat.call.model.SpeedDialerModel
import syrono.quick.chat.call.model.callNContact.ContactDataModel
import syrono.quick.chat.call.roomDatabase.databaseHelper.DatabaseHelper

class SpeedDialActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setToNavigation inside init, before setContentView
     * attaches the root.
     */
    private val bind by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySpeedDialeBinding.inflate(layoutInflater)
    }

    private lateinit var speedDialAdapter: SpeedDialerAdapter

    private lateinit var contactAdapter: ContactAdapter

    /**
     * Stays null until a slot is clicked and is replaced by a new dialog on each click.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Re-inflated each time the picker opens, so it must be set before editTextWatcherListener
     * reads it.
     */
    private lateinit var speedDialerLayoutBind: SpeedDialerContactPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        init()
        setContentView(bind.root)
    }

    private fun init() {
        setToNavigation(bind.root)

        // Must run before the two load calls, because they use the lateinit adapters created here.
        initAdapter()
        loadSpeedDialNumber()
        loadContacts()

        finish(bind.backIcon)
    }

    private fun initAdapter() {

        speedDialAdapter =
            SpeedDialerAdapter(this, object : SpeedDialerAdapter.SpeedDialerListener {
                override fun onItemClick(item: SpeedDialerModel) {
                    // Handle speed dial item click
                    handleSubscription { isSubscribe ->
                        speedDialAdapter.selectedItem = item
                        // selectedItem is set first because handleContactClick reads it to know
                        // which slot to overwrite.
                        contactPickerBottomSheet()
                    }

                }
            })

        // Initialize Contact Adapter
        contactAdapter = ContactAdapter(this,
            object : ContactAdapter.ContactListener {
                override fun onContactsAdded(contactList: ArrayList<ContactDataModel>) {

                }

                override fun onContactUpdated(contact: ContactDataModel) {

                }

                override fun onContactDeleted(contact: ContactDataModel) {

                }

                override fun onContactsDeleted(contactList: ArrayList<ContactDataModel>) {

                }

                override fun onSyncContactsAdded(contactList: List<ContactDataModel>) {

                }

                override fun onContactAdded(contact: ContactDataModel) {

                }

                // This is the only listener method that acts, so picking a contact is the sole
                // path that changes a slot.
                override fun onItemClick(position: Int, dataModel: ContactDataModel) {
                    // Store the picked contact for the selected speed dial entry
                    handleContactClick(dataModel) {
                        // Update the speed dial entry in the adapter
                        speedDialAdapter.updateItem(it)

                        // Dismiss the bottom sheet
                        bottomSheetDialog?.dismiss()

                    }
                }

                override fun onItemLongPress(position: Int, dataModel: ContactDataModel) {

                }
            })


        // Only the slot adapter is attached here; the contact adapter is attached to the picker's
        // list when the sheet opens.
        bind.numberRecycleView.adapter = speedDialAdapter
    }
    private fun editTextWatcherListener() {

        speedDialerLayoutBind.searchContact.initTextWatcher {
            // Each change to the search text re-filters the contact list through the adapter's
            // search.
            filterData(it)
        }
    }

    private fun filterData(searchText: String) {
        contactAdapter.search(searchText)
    }

    private fun handleContactClick(contact: ContactDataModel, callback: (SpeedDialerModel) -> Unit) {
        val db = DatabaseHelper(this)

        // With no selected slot nothing is saved and the callback is skipped, so the sheet stays
        // open.
        speedDialAdapter.selectedItem?.let {

            // Keeps the slot's id and replaces only its contact data, for example slot id 3 with
            // contact "Ann" id 42 becomes an entry with id 3, Ann's numbers, "Ann" and "42".
            val speedNumber = SpeedDialerModel(
                it.id,
                contact.phoneNumbersForInternal,
                contact.name,
                contact.id.toString()
            )

            db.updateSpeedDialer(speedNumber)

            callback.invoke(speedNumber)
        }
    }

    private fun contactPickerBottomSheet() {

        // A new dialog and binding on each opening give a fresh search field with its own watcher.
        bottomSheetDialog = BottomSheetDialog(this)

        speedDialerLayoutBind = SpeedDialerContactPickerBinding.inflate(layoutInflater)
        bottomSheetDialog?.let {
            it.setContentView(speedDialerLayoutBind.root)
            it.pickMaxHeight(speedDialerLayoutBind.root)
        }

        speedDialerLayoutBind.backIcon.setOnClickListener {

            bottomSheetDialog?.dismiss()
        }

        speedDialerLayoutBind.clearText.setOnClickListener {
            speedDialerLayoutBind.searchContact.text.clear()
        }

        speedDialerLayoutBind.contactRecycleView.adapter = contactAdapter

        editTextWatcherListener()
        bottomSheetDialog?.show()
    }

    private fun loadContacts() {

        // A non-empty list from App is used directly; otherwise contacts come from
        // fetchStoredContacts.
        if (App.getContactList.invoke().isNotEmpty()) {
            contactAdapter.addContactList(App.getContactList.invoke())
        } else {
            fetchStoredContacts { contacts ->
                runOnUiThread {
                    contactAdapter.addContactList(contacts)
                }
            }
        }
    }

    private fun loadSpeedDialNumber() {
        fetchSpeedDialerList {
            // Entries returned by fetchSpeedDialerList are appended to the slot adapter's current
            // items.
            speedDialAdapter.addAll(it)
        }
    }

}
