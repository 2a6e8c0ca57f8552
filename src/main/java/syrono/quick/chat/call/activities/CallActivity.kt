/*
 * Binds the in-call screen to CallManager. onCreate wires the buttons and dial pad, registers
 * callListener and draws the first state, and every later change runs updateState again.
 * updateState picks the call to show (the single call, or the active one of two) and starts or
 * stops the once-a-second duration tick. It also looks up contacts asynchronously and drops any
 * answer for a call no longer shown. The listener and the tick are both removed in onDestroy.
 */
package syrono.quick.chat.call.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telecom.Call
import android.telecom.CallAudioState
import android.text.format.DateUtils
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import syrono.quick.chat.call.R
import syrono.quick.chat.call.adapters.AudioRouteAdapter
import syrono.quick.chat.call.adapters.ConferenceAdapter
import syrono.quick.chat.call.databinding.ActivityCallBinding
import syrono.quick.chat.call.databinding.ConferenceDialogBinding
import syrono.quick.chat.call.databinding.LayoutSimpleRecycleViewBinding
import syrono.quick.chat.call.extensions.beGone
import syrono.quick.chat.call.extensions.beVisibleIf
import syrono.quick.chat.call.extensions.getStringArray
import syrono.quick.chat.call.extensions.handleAppNavigation
import syrono.quick.chat.call.extensions.makeVisible
import syrono.quick.chat.call.helpers.NAVIGATE_SMS_APP
import syrono.quick.chat.call.helpers.callHelper.CallManager
import syrono.quick.chat.call.helpers.callHelper.NoCall
import syrono.quick.chat.call.helpers.callHelper.SingleCall
import syrono.quick.chat.call.helpers.callHelper.TwoCalls
import syrono.quick.chat.call.helpers.callHelper.statusRes
import syrono.quick.chat.call.helpers.contactHelper.getCallContact
import syrono.quick.chat.call.helpers.isOreoMr1Plus
import syrono.quick.chat.call.model.CallContact
import syrono.quick.chat.call.model.ConferenceCall
import syrono.quick.chat.call.model.ReminderModel
import syrono.quick.chat.call.model.SimpleListItem

/**
 * The in-call screen: it shows the primary call of CallManager and closes when no call remains.
 */
class CallActivity : BaseActivity() {
    /**
     * Lazy with no locking; it is first touched from onCreate on the main thread.
     */
    private val bind by lazy(LazyThreadSafetyMode.NONE) { ActivityCallBinding.inflate(layoutInflater) }
    /**
     * A main-looper handler that drives timerTick, so each tick writes views on the UI thread.
     */
    private val timerHandler = Handler(Looper.getMainLooper())
    /**
     * Set only by the primary call's contact lookup. Until that answers it is null: message then
     * opens with an empty number and remind does nothing.
     */
    private var caller: CallContact? = null

    /**
     * Duration counts from the call's connect time, not from when the screen opened. Example:
     * connected 75 000 ms ago gives 75 s, shown as 01:15.
     */
    private val timerTick = object : Runnable {
        override fun run() {
            // A start of 0 means no connect time is known, and the label is left as it is.
            val start = CallManager.getPrimaryCall()?.details?.connectTimeMillis ?: 0L
            if (start > 0) {
                bind.tvDuration.text =
                    DateUtils.formatElapsedTime((System.currentTimeMillis() - start) / 1000)
            }
            // Re-posts itself every second until updateState or onDestroy removes it.
            timerHandler.postDelayed(this, 1000)
        }
    }

    private val callListener = object : CallManager.CallManagerListener {
        override fun onStateChanged() = updateState()

        override fun onAudioStateChanged(audioState: CallAudioState) {
            // The icons follow the audio state the system reports, so changes made outside this
            // screen show too.
            bind.ivMute.isSelected = audioState.isMuted
            bind.ivSpeaker.isSelected = audioState.route == CallAudioState.ROUTE_SPEAKER
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        // An incoming call must show over the lock screen and wake the display.
        if (isOreoMr1Plus) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        initControls()
        // Registering before the first updateState means no change falls between them. When no
        // call exists, that first update finishes the activity at once.
        CallManager.addListener(callListener)
        updateState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both must be removed here, or the manager's callbacks and the repeating tick would keep
        // reaching this activity's views after it is destroyed.
        CallManager.removeListener(callListener)
        timerHandler.removeCallbacks(timerTick)
    }

    private fun initControls() = with(bind) {
        btnAnswerCall.setOnClickListener { CallManager.accept() }
        btnEndCall.setOnClickListener { CallManager.reject() }
        ivMute.setOnClickListener {
            // The icon flips first and its new state is sent; a later audio state report sets it
            // to what the system applied.
            ivMute.isSelected = !ivMute.isSelected
            CallManager.setMuted(ivMute.isSelected)
        }
        ivSpeaker.setOnClickListener { onSpeakerClick() }
        // The hold highlight takes the Boolean that toggleHold returns.
        ivHold.setOnClickListener { ivHold.isSelected = CallManager.toggleHold() }
        ivKeypad.setOnClickListener { dialpadWrapper.makeVisible() }
        dialpadClose.setOnClickListener { dialpadWrapper.beGone() }
        ivAddCall.setOnClickListener {
            startActivity(Intent(this@CallActivity, AddCallScreenActivity::class.java))
        }
        ivMerge.setOnClickListener { CallManager.merge() }
        ivSwap.setOnClickListener { CallManager.swap() }
        ivConference.setOnClickListener { showConferenceDialog() }
        tvMessage.setOnClickListener {
            // Message and remind both end the ringing call first, then use caller.
            CallManager.reject()
            handleAppNavigation(NAVIGATE_SMS_APP, caller?.number ?: "") {}
        }
        tvRemind.setOnClickListener {
            CallManager.reject()
            caller?.let {
                // The reminder time comes from the first entry of the default_time array, run
                // through convertTime.
                handleSaveReminder(
                    ReminderModel(
                        reminderDate = convertTime(getStringArray(R.array.default_time)[0]),
                        contactName = it.name,
                        profilePic = it.photoUri,
                        phoneNumbersForDisplay = listOf(it.number)
                    )
                ) {}
            }
        }

        with(dialpadInclude) {
            // Each key sends its char through CallManager.keypad and echoes it into the input
            // field.
            mapOf(
                dialpad0Holder to '0', dialpad1Holder to '1', dialpad2Holder to '2',
                dialpad3Holder to '3', dialpad4Holder to '4', dialpad5Holder to '5',
                dialpad6Holder to '6', dialpad7Holder to '7', dialpad8Holder to '8',
                dialpad9Holder to '9', dialpadAsteriskHolder to '*', dialpadHashtagHolder to '#'
            ).forEach { (key, char) ->
                key.setOnClickListener {
                    CallManager.keypad(char)
                    dialpadInput.append(char.toString())
                }
            }
        }
    }

    private fun updateState() {
        val state = CallManager.getPhoneState()
        // The when covers NoCall, SingleCall and TwoCalls. The NoCall branch returns, so
        // everything below runs only with a call.
        val call = when (state) {
            is NoCall -> {
                // The tick is stopped before finishing so it does not keep posting for a closing
                // screen.
                timerHandler.removeCallbacks(timerTick)
                finish()
                return
            }
            is SingleCall -> state.call
            is TwoCalls -> state.active
        }
        with(bind) {
            controlsTwoCalls.beVisibleIf(state is TwoCalls)
            onHoldStatusHolder.beVisibleIf(state is TwoCalls)
            if (state is TwoCalls) {
                getCallContact(this@CallActivity, state.onHold) {
                    runOnUiThread {
                        // A newer update that holds another call has started its own lookup.
                        if ((CallManager.getPhoneState() as? TwoCalls)?.onHold == state.onHold) {
                            onHoldCallerName.text = it.name
                        }
                    }
                }
                onHoldLabel.setText(state.onHold.statusRes())
            }
            getCallContact(this@CallActivity, call) {
                runOnUiThread {
                    // The shown call is the primary one; an answer for a call no longer shown is dropped.
                    if (call != CallManager.getPrimaryCall()) return@runOnUiThread
                    caller = it
                    // An empty name shows the unknown caller text instead.
                    tvUserName.text = it.name.ifEmpty { getString(R.string.unknown_caller) }
                    tvContactNumber.text = it.number
                }
            }
            // Answer, message and remind are shown only while the shown call is ringing.
            btnAnswerCall.beVisibleIf(call.state == Call.STATE_RINGING)
            tvMessage.beVisibleIf(call.state == Call.STATE_RINGING)
            tvRemind.beVisibleIf(call.state == Call.STATE_RINGING)
            ivConference.beVisibleIf(CallManager.isConference(call))
            tvConference.beVisibleIf(CallManager.isConference(call))
            ivHold.isSelected = call.state == Call.STATE_HOLDING
            tvStatus.setText(call.statusRes())
            tvDuration.beVisibleIf(call.state == Call.STATE_ACTIVE)
        }
        // Removing before posting keeps at most one tick queued however often updateState runs,
        // and only an active call counts time.
        timerHandler.removeCallbacks(timerTick)
        if (call.state == Call.STATE_ACTIVE) {
            timerHandler.post(timerTick)
        }
    }

    /**
     * With a Bluetooth or wired headset the user chooses the route; otherwise the speaker toggles.
     */
    private fun onSpeakerClick() {
        val audioState = CallManager.getCallAudioState()
        // With no audio state the mask is 0, which takes the plain speaker toggle below.
        val routeMask = audioState?.supportedRouteMask ?: 0
        // Example: a mask with the Bluetooth bit set opens the route dialog; earpiece and speaker
        // alone do not.
        if (audioState != null &&
            routeMask and (CallAudioState.ROUTE_BLUETOOTH or CallAudioState.ROUTE_WIRED_HEADSET) != 0
        ) {
            showAudioRouteDialog(audioState)
        } else {
            CallManager.setAudioRoute(
                if (audioState?.route == CallAudioState.ROUTE_SPEAKER) {
                    // From speaker the route goes back to wired-or-earpiece; from any other route
                    // it goes to speaker.
                    CallAudioState.ROUTE_WIRED_OR_EARPIECE
                } else {
                    CallAudioState.ROUTE_SPEAKER
                }
            )
        }
    }

    private fun showAudioRouteDialog(audioState: CallAudioState) {
        // Only the routes the mask supports are listed, and the current route is marked selected.
        // Example: a mask of earpiece and speaker leaves two rows.
        val items = arrayListOf(
            SimpleListItem(CallAudioState.ROUTE_BLUETOOTH, R.string.audio_route_bluetooth, R.drawable.ic_bluetooth_audio_vector),
            SimpleListItem(CallAudioState.ROUTE_WIRED_HEADSET, R.string.audio_route_wired_headset, R.drawable.ic_headset_vector),
            SimpleListItem(CallAudioState.ROUTE_EARPIECE, R.string.audio_route_earpiece, R.drawable.ic_phone_vector),
            SimpleListItem(CallAudioState.ROUTE_SPEAKER, R.string.speaker, R.drawable.ic_volume_up_vector)
        ).filter { audioState.supportedRouteMask and it.id != 0 }
            .onEach { it.selected = it.id == audioState.route }

        val dialogBinding = LayoutSimpleRecycleViewBinding.inflate(layoutInflater)
        dialogBinding.tvAudioRoute.setText(R.string.choose_audio_route)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialogBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dialogBinding.recyclerView.adapter =
            AudioRouteAdapter(this, object : AudioRouteAdapter.AudioRouteListener {
                override fun onItemClick(position: Int, item: SimpleListItem) {
                    // The listener uses dialog, which is already created by the time any row can
                    // be clicked.
                    CallManager.setAudioRoute(item.id)
                    dialog.dismiss()
                }
            }).apply { addAll(ArrayList(items)) }
        dialog.show()
    }

    private fun showConferenceDialog() {
        val dialogBinding = ConferenceDialogBinding.inflate(layoutInflater)
        dialogBinding.conferenceToolbar.setText(R.string.conference)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        // lateinit lets the listener refer to the adapter it is passed into.
        lateinit var adapter: ConferenceAdapter
        adapter = ConferenceAdapter(this, object : ConferenceAdapter.ConferenceListener {
            override fun onEndCallClick(conferenceCall: ConferenceCall, position: Int) {
                // Disconnects the call and drops its row; removing the last row closes the dialog.
                conferenceCall.call?.disconnect()
                adapter.removeCall(conferenceCall)
                if (adapter.itemCount == 0) dialog.dismiss()
            }
        })
        dialogBinding.conferenceList.layoutManager = LinearLayoutManager(this)
        dialogBinding.conferenceList.adapter = adapter
        // Rows are added as each contact lookup answers, so they appear in answer order.
        CallManager.getConferenceCalls().forEach { call ->
            getCallContact(this, call) { contact ->
                runOnUiThread { adapter.addConferenceCall(ConferenceCall(call, contact)) }
            }
        }
        dialog.show()
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
         */
        fun getStartIntent(context: Context): Intent =
            Intent(context, CallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
