/*
 * Runs a dial pad screen: digit buttons append to the number field, and a cutter key trims it.
 * Each text change schedules a contact search in the suggestion list 500 ms later. A call can
 * start from the call button, from a suggestion or from a digit long-pressed as a speed dial. Each
 * call goes through initCall and then handleStoreCallLog, which finds or stores the contact and
 * records an outgoing call log entry at the head of the recent list. init must run initAdapter
 * before the text watcher is attached, because the watcher's search reads the lateinit adapter.
 */
package syrono.quick.chat.call.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.enableEdgeToEdge
import java.util.Date
import syrono.quick.chat.call.adapters.SuggestedContactAdapter
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.databinding.ActivityAddCallScreenBinding
import syrono.quick.chat.call.extensions.getValue
import syrono.quick.chat.call.extensions.handleAppNavigation
import syrono.quick.chat.call.extensions.handleValidNumber
import syrono.quick.chat.call.extensions.initTextWatcher
import syrono.quick.chat.call.extensions.setToNavigation
import syrono.quick.chat.call.helpers.FirebaseLogger
import syrono.quick.chat.call.helpers.NAVIGATE_WHATS_APP
import syrono.quick.chat.call.helpers.objToString
import syrono.quick.chat.call.model.CallLogModel
import syrono.quick.chat.call.model.SpeedDialerModel
import syrono.quick.chat.call.model.callNContact.ContactDataModel

class AddCallScreenActivity : BaseActivity() {
    private
    /**
     * Inflated on first access, which happens in initAdapter during init, before setContentView
     * attaches the root.
     */
    val bind by lazy(LazyThreadSafetyMode.NONE) { ActivityAddCallScreenBinding.inflate(layoutInflater) }

    private
    /**
     * Cache of speed dial entries, refilled by fetchSpeedDialList and searched by id in
     * handleSpeedDial.
     */
    var speedDialerList = ArrayList<SpeedDialerModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        init()
        setContentView(bind.root)
    }

    private
    fun init() {

        // Must run first, because searches triggered by numberWatcher read
        // suggestedContactAdapter, and a lateinit read before this assignment throws.
        initAdapter()

        with(bind) {
            root.setToNavigation()

            one.addToNumber(1)
            two.addToNumber(2)
            three.addToNumber(3)
            four.addToNumber(4)
            five.addToNumber(5)
            six.addToNumber(6)
            seven.addToNumber(7)
            eight.addToNumber(8)
            nine.addToNumber(9)
            zero.addToNumber(0)

            // Returning true consumes the long press, so the field is emptied and no click
            // follows.
            cutter.setOnLongClickListener {
                etNumber.text = ""
                true
            }

            // Keeps only the digits and removes the last one
            cutter.setOnClickListener {
                // For example "12 3" filters to "123" and becomes "12"; an empty field stays
                // empty, since dropLast on an empty string returns it unchanged.
                etNumber.text = etNumber.text.trim().toString().filter { it.isDigit() }.dropLast(1)
            }

            call.setOnClickListener {
                // The selected country code is passed as an Int, so "44" becomes 44; only a number
                // that passes this check is dialed.
                handleValidNumber(etNumber.getValue(), ccpPhone.selectedCountryCode().toInt()) {
                    // The dialed string is the code, a space and the digits, such as "44 7700",
                    // but the call log stores only the digits; the screen closes in initCall's
                    // callback.
                    initCall("${bind.ccpPhone.selectedCountryCode()} ${bind.etNumber.getValue()}") {
                        handleStoreCallLog(bind.etNumber.getValue())
                        finish()
                    }
                }
            }

            // Each key also gets a long-press handler, so a tap adds its digit and a long press
            // runs speed dial for that same digit.
            one.longPressToDial(1)
            two.longPressToDial(2)
            three.longPressToDial(3)
            four.longPressToDial(4)
            five.longPressToDial(5)
            six.longPressToDial(6)
            seven.longPressToDial(7)
            eight.longPressToDial(8)
            nine.longPressToDial(9)
            zero.longPressToDial(0)

            numberWatcher()
        }
    }

    private
    fun numberWatcher() {
        bind.etNumber.initTextWatcher {
            val number = bind.etNumber.getValue()
            filterData(number)
        }
    }

    private
    /**
     * Each text change posts its own search to the main thread 500 ms later, using the text
     * captured when the change happened.
     */
    fun filterData(number: String) {
        Handler(Looper.getMainLooper())
            .postDelayed({
                suggestedContactAdapter.search(number)
            }, 500)
    }

    private lateinit
    var suggestedContactAdapter: SuggestedContactAdapter

    private
    fun initAdapter() {

        suggestedContactAdapter =
            SuggestedContactAdapter(this, object : SuggestedContactAdapter.SuggestedContactListener {
                override fun onChat(data: ContactDataModel, position: Int) {
                    // Chat passes checkValid as false, so no country-code validation runs; a null
                    // number becomes an empty string.
                    handleNavigation(data.number ?: "", NAVIGATE_WHATS_APP, false)
                }

                override fun onCall(data: ContactDataModel, position: Int) {
                    // Unlike the call button, a call from a suggestion leaves the screen open
                    // after the log is stored.
                    initCall(data.number ?: "") {
                        handleStoreCallLog(data.number ?: "")
                    }
                }
            })

        bind.suggestedNumberRecycleview.adapter = suggestedContactAdapter
    }

    private
    /**
     * With checkValid true, the number must pass handleValidNumber before navigation; on either
     * path a call log entry is stored when navigation calls back.
     */
    fun handleNavigation(number: String, navigation: Int, checkValid: Boolean = true) {
        if (checkValid)
            handleValidNumber(number, bind.ccpPhone.selectedCountryCode().toInt()) {
                handleAppNavigation(navigation, number) {
                    handleStoreCallLog(number)
                }
            }
        else
            handleAppNavigation(navigation, number) {
                handleStoreCallLog(number)
            }
    }

    private
    fun handleStoreCallLog(number: String) {
        // A number with no matching contact is saved as a NEW_CONTACT whose formatted forms join
        // the code and the number, so "1" and "5551234" give "1 5551234"; the stored copy is added
        // to App before the log entry is built.
        findEnteredNumberContact(number) {
            if (it != null) handleStoreCallLogProcess(it)
            else {
                val model = ContactDataModel()
                model.number = number
                model.type = "NEW_CONTACT"
                model.phoneNumbersForInternal = listOf(model.number ?: "")
                model.countryCode = bind.ccpPhone.selectedCountryCode()
                model.formatedNumber =
                    "${model.countryCode} ${model.number}"
                model.formatedNumbersForInternal =
                    listOf("${model.countryCode} ${model.number}")

                storeContactToDatabase(model) { storedContact ->
                    App.addContact(storedContact)

                    handleStoreCallLogProcess(storedContact)
                }
            }
        }
    }

    private
    fun handleStoreCallLogProcess(
        data: ContactDataModel,
    ) {
        FirebaseLogger.log("stored contact ${objToString(data)}")
        // The entry copies the contact's fields, is marked OUTGOING with the current epoch
        // milliseconds, and is inserted at index 0 of the recent list once stored.
        val model = CallLogModel()
        model.contactName = data.name
        model.profilePic = data.uri
        model.contactNumber = data.number
        model.contactId = data.id.toString()
        model.tagName = data.tagName
        model.direction = "OUTGOING"
        model.date = Date().time

        storeCallLog(model) {
            App.addToRecentList(it, 0)
        }
    }

    private
    fun fetchSpeedDialList() {
        fetchSpeedDialerList {
            // Clear-then-add replaces the list. It runs on each long press, so a slot assigned
            // meanwhile is found.
            speedDialerList.clear()
            speedDialerList.addAll(it)
        }
    }

    private
    fun View.addToNumber(value: Int) {
        // A tap appends the digit to the trimmed text, so "12" plus 3 gives "123".
        setOnClickListener {
            bind.etNumber.text = "${bind.etNumber.text.trim()}$value"
        }
    }

    private
    fun View.longPressToDial(value: Int) {
        setOnLongClickListener {
            handleSubscription {
                handleSpeedDial(value)
            }

            true
        }
    }

    private
    fun handleSpeedDial(value: Int) {
        fetchSpeedDialList()

        // Entries are matched by comparing their id to the digit as text, so a long press on 5
        // looks for id "5".
        val speedDial =
            speedDialerList.find { it.id == value.toString() }

        FirebaseLogger.log("handleSpeedDial speedDial ${speedDial?.let { objToString(it) }} ")

        handleSubscription {
            // A match with a contact id dials its first internal number, stores the log and closes
            // the screen; otherwise SpeedDialActivity opens.
            if (speedDial != null && speedDial.contactId != null) {
                initCall(speedDial.phoneNumbersForInternal[0]) {
                    handleStoreCallLog(speedDial.phoneNumbersForInternal[0])
                    finish()
                }
            } else

            loadNewActivity(SpeedDialActivity::class.java)
        }
    }
}
