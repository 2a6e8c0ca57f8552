package syrono.quick.chat.call.helpers.callHelper

import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import android.telecom.VideoProfile
import syrono.quick.chat.call.R

/**
 * Keeps the calls the InCallService reports and carries out the in-call controls on them.
 */
object CallManager {
    private var inCallService: InCallService? = null
    private val calls = ArrayList<Call>()
    private val listeners = ArrayList<CallManagerListener>()

    /**
     * The primary call as it stood before a call began to end, so CallService can tell whether the
     * ended call was it.
     */
    var lastPrimaryCall: Call? = null
        private set

    private val callback = object : Call.Callback() {
        override fun onStateChanged(call: Call, state: Int) {
            notifyStateChanged()
        }

        override fun onChildrenChanged(call: Call, children: MutableList<Call>) {
            notifyStateChanged()
        }
    }

    fun onCallAdded(call: Call) {
        if (!calls.contains(call)) {
            calls.add(call)
            call.registerCallback(callback)
        }
        notifyStateChanged()
    }

    /** An ended call stays in the list until the InCallService removes it. */
    fun onCallRemoved(call: Call) {
        calls.remove(call)
        call.unregisterCallback(callback)
        notifyStateChanged()
    }

    fun setInCallService(service: InCallService?) {
        inCallService = service
    }

    fun onAudioStateChanged(audioState: CallAudioState) {
        listeners.toList().forEach { it.onAudioStateChanged(audioState) }
    }

    fun getCallAudioState(): CallAudioState? = inCallService?.callAudioState

    /**
     * The calls still going, leaving out a conference's children (the conference stands for them),
     * ordered so the one needing attention comes first: ringing, then dialing, active, on hold.
     */
    private fun liveCalls(): List<Call> =
        calls.filter { it.state != Call.STATE_DISCONNECTED && it.parent == null }
            .sortedBy {
                when (it.state) {
                    Call.STATE_RINGING -> 0
                    Call.STATE_DIALING, Call.STATE_CONNECTING, Call.STATE_PULLING_CALL,
                    Call.STATE_SELECT_PHONE_ACCOUNT -> 1
                    Call.STATE_ACTIVE -> 2
                    Call.STATE_HOLDING -> 3
                    else -> 4
                }
            }

    fun getPrimaryCall(): Call? = liveCalls().firstOrNull()

    fun getPhoneState(): PhoneState {
        val live = liveCalls()
        return when (live.size) {
            0 -> NoCall
            1 -> SingleCall(live[0])
            else -> TwoCalls(live[0], live[1])
        }
    }

    fun isConference(call: Call?): Boolean =
        call?.details?.hasProperty(Call.Details.PROPERTY_CONFERENCE) == true

    fun getConferenceCalls(): List<Call> =
        liveCalls().firstOrNull { isConference(it) }?.children ?: emptyList()

    fun accept() {
        getPrimaryCall()?.answer(VideoProfile.STATE_AUDIO_ONLY)
    }

    /** Declines a ringing call, ends any other. */
    fun reject(call: Call? = getPrimaryCall()) {
        if (call == null) return
        if (call.state == Call.STATE_RINGING) {
            call.reject(false, null)
        } else {
            call.disconnect()
        }
    }

    /** Returns true when the call is being put on hold. */
    fun toggleHold(): Boolean {
        val call = getPrimaryCall() ?: return false
        val hold = call.state != Call.STATE_HOLDING
        if (hold) call.hold() else call.unhold()
        return hold
    }

    fun setMuted(muted: Boolean) {
        inCallService?.setMuted(muted)
    }

    fun setAudioRoute(route: Int) {
        inCallService?.setAudioRoute(route)
    }

    fun keypad(char: Char) {
        getPrimaryCall()?.apply {
            playDtmfTone(char)
            stopDtmfTone()
        }
    }

    /** Joins the held call to the active one, or the held call into a running conference. */
    fun merge() {
        val state = getPhoneState() as? TwoCalls ?: return
        val active = state.active
        if (isConference(active) && active.details.can(Call.Details.CAPABILITY_MERGE_CONFERENCE)) {
            active.mergeConference()
        } else {
            active.conference(state.onHold)
        }
    }

    /** Puts the active call on hold and resumes the held one. */
    fun swap() {
        val state = getPhoneState() as? TwoCalls ?: return
        if (state.active.state == Call.STATE_HOLDING) {
            state.active.unhold()
        } else {
            state.active.hold()
            state.onHold.unhold()
        }
    }

    fun addListener(listener: CallManagerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: CallManagerListener) {
        listeners.remove(listener)
    }

    private fun notifyStateChanged() {
        if (calls.none { it.state == Call.STATE_DISCONNECTING || it.state == Call.STATE_DISCONNECTED }) {
            lastPrimaryCall = getPrimaryCall()
        }
        listeners.toList().forEach { it.onStateChanged() }
    }

    interface CallManagerListener {
        fun onStateChanged()
        fun onAudioStateChanged(audioState: CallAudioState)
    }
}

/**
 * The status line of a call, as the call screen and the call notification show it.
 */
fun Call.statusRes(): Int = when (state) {
    Call.STATE_RINGING -> R.string.is_calling
    Call.STATE_DIALING, Call.STATE_CONNECTING -> R.string.dialing
    Call.STATE_HOLDING -> R.string.on_hold
    Call.STATE_DISCONNECTING -> R.string.call_ending
    Call.STATE_DISCONNECTED -> R.string.call_ended
    else -> R.string.ongoing_call
}
