/*
 * A phone dialer screen. Keypad taps add digits to a digits-only buffer, which is formatted for
 * the selected country code and shown in the number field. Each change to that field refilters the
 * suggested-contact list and turns the action buttons on or off. The call, WhatsApp, Telegram, SMS
 * and video actions check the number, hand off to the call or the other app, record an outgoing
 * call-log entry (creating a contact first when none matches) and then reset the buffer.
 * Long-pressing a digit opens speed dial behind a subscription check, and a number can also come
 * from the launching intent or, on start, from the clipboard.
 */
package syrono.quick.chat.call.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.Date
import syrono.quick.chat.call.activities.AddNewContactActivity
import syrono.quick.chat.call.activities.SpeedDialActivity
import syrono.quick.chat.call.adapters.SuggestedContactAdapter
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.databinding.FragmentDialerBinding
import syrono.quick.chat.call.extensions.clear
import syrono.quick.chat.call.extensions.formatToNumber
import syrono.quick.chat.call.extensions.config
import syrono.quick.chat.call.extensions.handleAppNavigation
import syrono.quick.chat.call.extensions.handleDataId
import syrono.quick.chat.call.extensions.handleValidNumber
import syrono.quick.chat.call.extensions.clipboardCopiedText
import syrono.quick.chat.call.extensions.videoCall
import syrono.quick.chat.call.extensions.initTextWatcher
import syrono.quick.chat.call.extensions.opacity
import syrono.quick.chat.call.extensions.makeClickable
import syrono.quick.chat.call.extensions.makeFocusable
import syrono.quick.chat.call.extensions.makeUnClickable
import syrono.quick.chat.call.extensions.makeUnFocusable
import syrono.quick.chat.call.helpers.FirebaseLogger
import syrono.quick.chat.call.helpers.NAVIGATE_GOOGLE_MEET_APP
import syrono.quick.chat.call.helpers.NAVIGATE_SMS_APP
import syrono.quick.chat.call.helpers.NAVIGATE_TELEGRAM_APP
import syrono.quick.chat.call.helpers.NAVIGATE_WHATS_APP
import syrono.quick.chat.call.helpers.NEW_CONTACT_ADDED
import syrono.quick.chat.call.helpers.getResultString
import syrono.quick.chat.call.helpers.objToString
import syrono.quick.chat.call.helpers.stringToObj
import syrono.quick.chat.call.model.CallLogModel
import syrono.quick.chat.call.model.SpeedDialerModel
import syrono.quick.chat.call.model.callNContact.ContactDataModel

class DialerFragment : BaseFragment() {
    /**
     * Created in onCreateView. Every listener and helper reads it, so none of them may run before
     * the view is inflated.
     */
    private lateinit var bind: FragmentDialerBinding

    private lateinit var suggestedContactAdapter: SuggestedContactAdapter

    /**
     * The number as entered, with the country code left out. The keypad appends digits to it,
     * while etNumber shows the formatted form. Each completed action sets it back to "".
     */
    private var finalNumber = ""

    /**
     * Stays null until activityListener registers it at the end of init.
     */
    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Holds the speed-dial slots. It is refilled on each long-press and searched by slot id.
     */
    private val speedDialerList = ArrayList<SpeedDialerModel>()

    /**
     * init runs before the root is returned, so all listeners and the launcher are in place when
     * the view first appears.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentDialerBinding.inflate(layoutInflater)
        init()
        return bind.root
    }

    /**
     * The order matters. The adapter must exist before the watcher's filterData can call search.
     * The actions start disabled, and the intent number is filled in after the watcher is
     * installed so that the actions can be re-enabled.
     */
    private fun init() {

        initAdapter()

        addToNumber(bind.one, 1)
        addToNumber(bind.two, 2)
        addToNumber(bind.three, 3)
        addToNumber(bind.four, 4)
        addToNumber(bind.five, 5)
        addToNumber(bind.six, 6)
        addToNumber(bind.seven, 7)
        addToNumber(bind.eight, 8)
        addToNumber(bind.nine, 9)
        addToNumber(bind.zero, 0)
        // A long press wipes both the buffer and the field. Returning true consumes the press, so
        // the short-click delete does not also fire.
        bind.cutter.setOnLongClickListener {
            finalNumber = ""
            bind.etNumber.clear()
            true
        }
        bind.cutter.setOnClickListener {
            // Deletes one digit from the raw buffer, for example "5550" becomes "555". The result
            // is shown unformatted, and an empty buffer stays "".
            finalNumber = finalNumber.filter { it.isDigit() }.dropLast(1)
            bind.etNumber.setText(finalNumber)
        }
        bind.call.setOnClickListener {
            // The number is checked against the selected country code. The call target joins code
            // and number with a space, for example "1" and "5550100" give "1 5550100". The log
            // entry is written before the buffer is cleared, so it records the dialed digits.
            requireContext().handleValidNumber(finalNumber, bind.ccpPhone.selectedCountryCode().toInt()) {
                initCall(bind.ccpPhone.selectedCountryCode() + " " + finalNumber) {
                    handleStoreCallLog(finalNumber)
                    bind.etNumber.clear()
                    finalNumber = ""
                }
            }
        }

        bind.addContact.setOnClickListener {
            navigateToAddNewContact()
        }
        bind.chat.setOnClickListener {
            handleNavigation(finalNumber, NAVIGATE_WHATS_APP)
        }
        bind.tele.setOnClickListener {
            handleNavigation(finalNumber, NAVIGATE_TELEGRAM_APP)
        }
        bind.msg.setOnClickListener {
            handleNavigation(finalNumber, NAVIGATE_SMS_APP)
        }
        bind.videocall.setOnClickListener {
            handleVideoCalls(finalNumber)
        }
        longPressToDial(bind.one, 1)
        longPressToDial(bind.two, 2)
        longPressToDial(bind.three, 3)
        longPressToDial(bind.four, 4)
        longPressToDial(bind.five, 5)
        longPressToDial(bind.six, 6)
        longPressToDial(bind.seven, 7)
        longPressToDial(bind.eight, 8)
        longPressToDial(bind.nine, 9)
        longPressToDial(bind.zero, 0)
        numberWatcher()
        makeUnAccessibleCallAction()
        // An ACTION_DIAL's number is filled in as a paste is, after the watcher that enables the
        // actions.
        requireActivity().intent.data?.schemeSpecificPart?.let { fillNumber(it) }
        activityListener()
    }

    private fun filterData(key: String) {
        // Each change posts its own search for 500 ms later, and no earlier post is cancelled.
        // Every search uses the key captured when it was posted, so the last one to run matches
        // the latest buffer.
        Handler(Looper.getMainLooper()).postDelayed({
            suggestedContactAdapter.search(key)
        }, 500) // 500ms delay
    }

    private fun navigateToAddNewContact() {
        // The current buffer is passed under the "Contact Number" extra so the new contact can
        // start with it filled in.
        val intent = Intent(requireContext(), AddNewContactActivity::class.java).putExtra("Contact Number", finalNumber)
        activityLauncher?.launch(intent)
    }

    private fun activityListener() {
        // Acts only when the result code equals NEW_CONTACT_ADDED. The "Contact_Model" string is
        // turned back into a ContactDataModel and added to App's contacts. If the string is
        // missing, nothing happens.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == NEW_CONTACT_ADDED) {
                getResultString("Contact_Model", result)?.apply {
                    FirebaseLogger.log("activityListener  NEW_CONTACT_ADDED $this")
                    App.addContact(stringToObj(this, ContactDataModel::class.java) as ContactDataModel)
                }

            }
        }
    }


    private fun numberWatcher() {
        // Filters by finalNumber, not by the field text. An empty or whitespace-only field
        // disables all five actions, which happens each time the field is cleared.
        bind.etNumber.initTextWatcher {
            filterData(finalNumber)
            if (it.trim().isEmpty()) {
                makeUnAccessibleCallAction()
            } else {
                makeAccessibleCallAction()
            }
        }
    }

    /**
     * Suggestion chat passes checkValid as false and skips the number check. Either way, success
     * writes a call-log entry and resets the input.
     */
    private fun handleNavigation(number: String, navigation: Int, checkValid: Boolean = true) {
        if (checkValid)
            requireContext().handleValidNumber(number, bind.ccpPhone.selectedCountryCode().toInt()) {
                requireContext().handleAppNavigation(navigation, number) {
                    handleStoreCallLog(number)
                    bind.etNumber.clear()
                    finalNumber = ""
                }
            }
        else requireContext().handleAppNavigation(navigation, number) {
            handleStoreCallLog(number)
            bind.etNumber.clear()
            finalNumber = ""
        }
    }


    private fun handleStoreCallLog(number: String) {
        // A matching contact is logged directly. Otherwise a NEW_CONTACT is built and saved first:
        // code "91" with number "5550100" gives formatedNumber "91 5550100". The saved model
        // returned by storeContactToDatabase is the one added to App and logged.
        findEnteredNumberContact(number) { model ->
            if (model != null) {
                handleStoreCallLogProcess(model)
            } else {
                val contactDataModel = ContactDataModel()
                contactDataModel.number = number
                contactDataModel.type = "NEW_CONTACT"
                contactDataModel.phoneNumbersForInternal = listOf(contactDataModel.number ?: "")
                contactDataModel.countryCode = bind.ccpPhone.selectedCountryCode()
                contactDataModel.formatedNumber = contactDataModel.countryCode + " " + contactDataModel.number
                contactDataModel.formatedNumbersForInternal = listOf(contactDataModel.countryCode + " " + contactDataModel.number)
                storeContactToDatabase(contactDataModel) {
                    App.addContact(it)
                    handleStoreCallLogProcess(it)
                }
            }
        }
    }

    private fun handleStoreCallLogProcess(contact: ContactDataModel) {
        FirebaseLogger.log("handleStoreCallLogProcess  contact ${objToString(contact)}")

        // Each entry is OUTGOING and stamped with the current time in epoch milliseconds.
        val callLogModel = CallLogModel()
        callLogModel.contactName = contact.name
        callLogModel.profilePic = contact.uri
        callLogModel.contactNumber = contact.number
        callLogModel.contactId = contact.id.toString()
        callLogModel.tagName = contact.tagName
        callLogModel.direction = "OUTGOING"
        callLogModel.date = Date().time
        storeCallLog(callLogModel) {
            // The stored entry goes in at index 0, so the newest call comes first in the recent
            // list.
            App.addToRecentList(it, 0)
        }
        FirebaseLogger.log("handleStoreCallLogProcess callLogModel${objToString(callLogModel)}")
    }


    private fun handleVideoCalls(number: String) {
        // handleDataId looks up an id for the number, and a non-empty id starts a direct video
        // call.
        requireContext().handleDataId(number) {
            // With no data id this falls back to NAVIGATE_GOOGLE_MEET_APP, with validation. The
            // input is cleared in both branches.
            if (it.isEmpty()) {
                handleNavigation(number, NAVIGATE_GOOGLE_MEET_APP)
            } else requireActivity().videoCall(it)
            bind.etNumber.clear()
            finalNumber = ""
        }
    }

    /**
     * Turns on all five action buttons together, at full opacity. The add-contact button and the
     * keypad are never disabled.
     */
    private fun makeAccessibleCallAction() {
        //*********Messege**********
        bind.msg.opacity(1.0f)
        bind.msg.makeClickable()
        bind.msg.makeFocusable()
        //*********videocall**********
        bind.videocall.opacity(1.0f)
        bind.videocall.makeClickable()
        bind.videocall.makeFocusable()
        //*********Call**********
        bind.call.opacity(1.0f)
        bind.call.makeClickable()
        bind.call.makeFocusable()
        //*********Chat**********
        bind.chat.opacity(1.0f)
        bind.chat.makeClickable()
        bind.chat.makeFocusable()
        //*********Tele**********
        bind.tele.opacity(1.0f)
        bind.tele.makeClickable()
        bind.tele.makeFocusable()
    }

    /**
     * The mirror of makeAccessibleCallAction. The same five buttons drop to 0.5 opacity and stop
     * taking clicks and focus.
     */
    private fun makeUnAccessibleCallAction() {
        //*********Messege**********
        bind.msg.opacity(0.5f)
        bind.msg.makeUnClickable()
        bind.msg.makeUnFocusable()
        //*********videocall**********
        bind.videocall.opacity(0.5f)
        bind.videocall.makeUnClickable()
        bind.videocall.makeUnFocusable()
        //*********Call**********
        bind.call.opacity(0.5f)
        bind.call.makeUnClickable()
        bind.call.makeUnFocusable()
        //*********Chat**********
        bind.chat.opacity(0.5f)
        bind.chat.makeUnClickable()
        bind.chat.makeUnFocusable()
        //*********Tele**********
        bind.tele.opacity(0.5f)
        bind.tele.makeUnClickable()
        bind.tele.makeUnFocusable()
    }

    private fun initAdapter() {
        // Suggestion callbacks use the contact's own number, not finalNumber. Chat skips
        // validation, and calls go out without a country-code prefix, unlike the keypad call.
        suggestedContactAdapter = SuggestedContactAdapter(
            requireContext(),
            object : SuggestedContactAdapter.SuggestedContactListener {
                override fun onChat(data: ContactDataModel, position: Int) {

                    handleNavigation(data.number ?: "", NAVIGATE_WHATS_APP, false)
                }

                override fun onCall(data: ContactDataModel, position: Int) {
                    initCall(data.number ?: "") {
                        handleStoreCallLog(data.number ?: "")
                        bind.etNumber.clear()
                        finalNumber = ""
                    }
                }
            })
        bind.suggestedNumberRecycleview.adapter = suggestedContactAdapter
    }

    private fun addToNumber(view: View, number: Int) {
        view.setOnClickListener {
            // The Int is appended as text, so "55" plus 0 gives "550". The formatted result set on
            // etNumber then triggers the watcher.
            finalNumber += number
            requireContext().formatToNumber(finalNumber, bind.ccpPhone.selectedCountryCode().toInt()) {
                bind.etNumber.setText(it)
            }
        }
    }

    private fun longPressToDial(view: View, number: Int) {
        // The field is cleared at once, even if the subscription check never runs handleSpeedDial.
        // Returning true stops the release from also appending the digit.
        view.setOnLongClickListener {
            handleSubscription {
                handleSpeedDial(number)
            }
            bind.etNumber.clear()
            finalNumber = ""
            true
        }
    }


    private fun fetchSpeedDialList() {
        fetchSpeedDialerList {
            // Replaces the list wholesale. It is fetched on each long-press, so a slot assigned
            // meanwhile is found.
            speedDialerList.clear()
            speedDialerList.addAll(it)
        }
    }

    private fun handleSpeedDial(number: Int) {
        fetchSpeedDialList()
        // Slot ids are digit strings, so a long-press on 5 looks for id "5".
        val speedDial = speedDialerList.firstOrNull { it.id == number.toString() }

        FirebaseLogger.log("handleSpeedDial speedDial${speedDial?.let { objToString(it) }}")

        // The slot needs a contactId, or else SpeedDialActivity is opened so a slot can be
        // assigned. The first entry of phoneNumbersForInternal is used both to call and to log.
        // The buffer was already cleared by longPressToDial.
        if (speedDial != null && speedDial.contactId != null) {
            initCall(speedDial.phoneNumbersForInternal[0]) {
                handleStoreCallLog(speedDial.phoneNumbersForInternal[0])
                bind.etNumber.clear()
            }
        } else
            loadNewActivity(SpeedDialActivity::class.java)
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment starts, so returning to the screen can replace the current
        // entry with clipboard text.
        handleAutoPaste()
    }

    private fun handleAutoPaste() {
        // Auto-paste needs both an active subscription and autoPasteMode turned on.
        if (requireContext().config.isSubscribed && requireContext().config.autoPasteMode) {
            pasteCopiedText()
        }
    }

    private fun pasteCopiedText() {
        // Any exception from reading the clipboard is printed and swallowed, leaving the current
        // number unchanged.
        try {
            requireContext().clipboardCopiedText {
                if (it.isNotEmpty()) {
                    fillNumber(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fillNumber(number: String) {
        // finalNumber keeps digits only, so "+1 (555) 0100" becomes "15550100", while the
        // formatter gets the raw text.
        finalNumber = number.filter { it.isDigit() }
        requireContext().formatToNumber(number, bind.ccpPhone.selectedCountryCode().toInt()) {
            bind.etNumber.setText(it)
        }
    }
}
