/*
 * Activity helpers in three groups: review prompts built on the review record in config, runtime
 * permissions through Dexter, and outgoing calls through Telecom. The call path runs
 * startCallIntent, then getHandleToUse (which may ask for READ_PHONE_STATE and pick a SIM), then
 * launchCallIntent (which may ask for CALL_PHONE), then launchActivityIntent. Permission answers
 * arrive later through callbacks, so code after these calls cannot rely on their result.
 * getAvailableSIMCardLabels numbers accounts from 1 in list order, and the SIM lookups by slot and
 * by main SIM both rest on that order.
 */
package syrono.quick.chat.call.extensions

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import java.util.Calendar
import syrono.quick.chat.call.activities.CallActivity
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.emojiReviewDialog.EmojiReview
import syrono.quick.chat.call.helpers.Debug
import syrono.quick.chat.call.helpers.PERMISSION_CALL_PHONE
import syrono.quick.chat.call.helpers.PERMISSION_READ_PHONE_STATE
import syrono.quick.chat.call.helpers.isOnMainThread
import syrono.quick.chat.call.model.callNContact.SIMAccount

/**
 * The emoji review dialog is skipped while a review given within App.reviewDays is on record.
 * Otherwise it is shown only when App.doYouLikeAppDialog is set, and also needs no review on
 * record once App.oneTimeReview is set.
 */
fun Activity.openAppReviewDialog() {
    if (!checkReviewGiven()) {
        if (!App.doYouLikeAppDialog) return
        if (!App.oneTimeReview) {
            EmojiReview.with(this).showEmojiDialog()
            return
        }
        if (!config.isReviewGiven) {
            EmojiReview.with(this).showEmojiDialog()
        }
    }
}

fun Activity.changeStatusBarColor(color: Int, isLight: Boolean) {
    // statusBarColor takes effect only when the window draws the system bar backgrounds.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
    // Pass isLight true for a light color, so the status bar icons are drawn dark enough to read.
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight
}

fun Activity.rateApp() {
    try {
        // The market scheme needs a store app; without one the catch opens the web listing
        // instead.
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
        e.printStackTrace()
    }
}
/**
 * True only while a review is recorded and its date plus App.reviewDays has not passed. Example: a
 * review saved on day 0 with reviewDays 30 counts until day 30. Any exception reads as false.
 */
private fun Activity.checkReviewGiven(): Boolean {
    try {
        val calendar = Calendar.getInstance()
        // With no review recorded, isReview is false and the date does not matter.
        val isReview = config.isReviewGiven
        val savedDate = config.reviewGivenDate
        calendar.timeInMillis = savedDate
        // Adding to DAY_OF_MONTH rolls into later months. Example: 30 days from the 20th lands in
        // the next month.
        calendar.add(Calendar.DAY_OF_MONTH, App.reviewDays)
        // With >=, the exact moment of expiry still counts as inside the window.
        return isReview && calendar.timeInMillis >= System.currentTimeMillis()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}
/**
 * Already granted permissions answer at once, without a request.
 */
fun Activity.handlePermission(permissionId: Int, callback: (granted: Boolean) -> Unit) {
    if (hasPermission(permissionId)) {
        callback.invoke(true)
    } else {
        // The result of the request is passed straight through.
        askPermission(permissionId) {
            callback.invoke(it)
        }
    }
}
/**
 * The callback gets the answer: true on grant, false on denial. A permanent denial also shows the
 * settings dialog.
 */
fun Activity.askPermission(permId: Int, callback: (granted: Boolean) -> Unit) {
    // getPermissionString maps permId to the platform permission that Dexter asks for.
    Dexter.withContext(this)
        .withPermission(getPermissionString(permId))
        .withListener(object : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                callback.invoke(true)
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                // The caller hears of the denial before any settings dialog is shown.
                callback.invoke(false)
                // With a null response, no dialog is shown.
                response?.let {
                    if (response.isPermanentlyDenied) {
                        permissionAlertDialog(
                            getPermissionMsg(permId)
                        )
                    }
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                request: PermissionRequest?,
                token: PermissionToken?
            ) {
                // Continuing the request shows the system prompt without an app-made rationale.
                token?.continuePermissionRequest()
            }
        }).check()
}
/**
 * Stores the current time, which starts the App.reviewDays window checked by checkReviewGiven.
 */
fun Activity.saveToReviewGiven() {
    // Flag and date are written together, since checkReviewGiven needs both.
    try {
        val millis = System.currentTimeMillis()
        config.isReviewGiven = true
        config.reviewGivenDate = millis
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@SuppressLint("WrongConstant")
fun Activity.requestReview() {
    // The review info is requested asynchronously; if the request fails, nothing happens.
    val manager = ReviewManagerFactory.create(this)
    manager.requestReviewFlow().addOnCompleteListener { request ->
        try {
            if (request.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = request.result
                // Launches the in-app review over this activity; the system may choose not to show
                // it.
                val flow = manager.launchReviewFlow(this, reviewInfo)
                // The completion listener is not told whether a review was actually left.
                flow.addOnCompleteListener {
                    Debug.e("Review Flow Completed")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
/**
 * The account is picked in this order: the intent's account extra, the SIM saved for this number,
 * the default outgoing account, then the active subscriptions. With none of these, the callback
 * never runs.
 */
@SuppressLint("MissingPermission")
fun Activity.getHandleToUse(
    intent: Intent?, phoneNumber: String, callback: (handle: PhoneAccountHandle) -> Unit
) {
    // Without READ_PHONE_STATE nothing runs, and the callback is never called.
    handlePermission(PERMISSION_READ_PHONE_STATE) {
        if (it) {
            // Read before the when so each branch can use it; this is the default account for the
            // tel scheme.
            val defaultHandle = telecomManager.getDefaultOutgoingPhoneAccount("tel")
            val subscriptionManager = getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)
                    as SubscriptionManager
            // Null with no active subscriptions, which skips the last branch.
            val subscriptionInfo = subscriptionManager.activeSubscriptionInfoList
            when {
                intent != null && intent.hasExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE) -> {
                    val phoneAccountHandle =
                        intent.getParcelableExtra<PhoneAccountHandle>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE)!!
                    callback.invoke(phoneAccountHandle)
                }

                config.getCustomSIM(phoneNumber) != null -> {
                    // getCustomSIM is read twice: once to test it, once to pass it on.
                    callback.invoke(config.getCustomSIM(phoneNumber)!!)
                }

                defaultHandle != null -> {
                    callback.invoke(defaultHandle)
                }

                subscriptionInfo != null -> {
                    // Dismissing without a choice closes CallActivity, so it is not left open with
                    // no call.
                    selectSIMDialog(phoneNumber, subscriptionInfo, onDismiss = {
                        if (this is CallActivity) {
                            finish()
                        }
                    }) { handle ->
                        callback.invoke(handle)
                    }
                }
            }
        }
    }
}
fun Activity.hideNavigationBar() {
    // With sticky immersive mode, a swipe shows the bar briefly and it hides again on its own.
    window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
}
fun Activity.hideKeyboardSync() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(
        (currentFocus ?: View(this)).windowToken,
        0
    )
    // Keeps the keyboard from reappearing when the window regains focus.
    window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    // Focus is cleared last, after the keyboard is hidden.
    currentFocus?.clearFocus()
}

fun Activity.hideKeyboard() {
    // Window and IME calls belong on the main thread. Off it, the work is posted and finishes
    // later, not before this returns.
    if (isOnMainThread()) {
        hideKeyboardSync()
    } else {
        Handler(Looper.getMainLooper()).post {
            hideKeyboardSync()
        }
    }
}
@SuppressLint("MissingPermission")
fun Activity.makeCall(telecomManager: TelecomManager, callNumber: Uri, handle: PhoneAccountHandle? = null) {
    val extras = Bundle()
    // Without a handle the extra is left out and Telecom picks the account.
    handle?.let { extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, it) }
    // Calls always start as audio, with speakerphone off.
    extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
    extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);
    // Without CALL_PHONE this returns and places nothing.
    if (ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.CALL_PHONE
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        Debug.e("Permission", "Not granted")
        return
    }

    telecomManager.placeCall(callNumber, extras)
}
fun Activity.getAlertDialogBuilder() : AlertDialog.Builder {
    // The Material builder under the dynamic theme, otherwise the AppCompat one.
    return if (isDynamicTheme) {
        MaterialAlertDialogBuilder(this)
    } else {
        AlertDialog.Builder(this)
    }
}
fun Activity.callContactWithSimWithConfirmationCheck(
    recipient: String, name: String, useMainSIM: Boolean
) {
    callContactWithSim(recipient, useMainSIM)
}
@SuppressLint("MissingPermission")
fun Activity.callContactWithSim(recipient: String, useMainSIM: Boolean) {
    handlePermission(PERMISSION_READ_PHONE_STATE) {
        if (!it) return@handlePermission
        // Sorting by the 1-based id keeps the first account first. The main SIM is index 0, the
        // other is index 1, and a missing one gives a null handle.
        val availableSIMs = getAvailableSIMCardLabels().sortedBy { it.id }
        val sim = if (useMainSIM) {
            availableSIMs.getOrNull(0)
        } else {
            availableSIMs.getOrNull(1)
        }

        // sim is null when there are fewer SIMs than the chosen index, and the call then goes out
        // with no handle.
        launchCallIntent(recipient, sim?.handle)
    }
}

fun Activity.launchCallIntent(recipient: String, handle: PhoneAccountHandle? = null) {
    handlePermission(PERMISSION_CALL_PHONE){
        // ACTION_CALL dials at once; ACTION_DIAL only opens a dialer with the number filled in.
        val action = if (it) {
            Intent.ACTION_CALL
        } else {
            Intent.ACTION_DIAL
        }

        Intent(action).apply {
            // fromParts encodes the number as the scheme-specific part, so characters such as #
            // stay part of the number.
            data = Uri.fromParts("tel", recipient, null)

            if (handle != null) {
                putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle)
            }

            // As the default dialer, the intent goes to this app's own DialerActivity.
            if (isDefaultDialer()) {
                setClassName("syrono.quick.chat.call",
                    "syrono.quick.chat.call.activities.DialerActivity")
            }

            // Failures of startActivity are caught in launchActivityIntent.
            launchActivityIntent(this)
        }
    }
}

fun Activity.startCallIntent(recipient: String) {
    // Only the default dialer picks an account itself; otherwise a null handle leaves the choice
    // to the system.
    if (isDefaultDialer()) {
        getHandleToUse(null, recipient) { handle ->
            launchCallIntent(recipient, handle)
        }
    } else {
        launchCallIntent(recipient, null)
    }
}

fun Activity.startCallWithConfirmationCheck(recipient: String, name: String) {

}

fun Context.launchActivityIntent(intent: Intent) {
    try {
        // ActivityNotFoundException shows a toast; any other exception is only printed.
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        toast("App not found")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
@SuppressLint("MissingPermission")
fun Context.getAvailableSIMCardLabels(): List<SIMAccount> {
    val simAccounts = ArrayList<SIMAccount>()
    try {
        // Ids follow list order starting at 1. If an exception is thrown, the accounts already
        // added are kept.
        telecomManager.callCapablePhoneAccounts.forEachIndexed { index, account ->
            val phoneAccount = telecomManager.getPhoneAccount(account)
            var label = phoneAccount.label.toString()
            var address = phoneAccount.address.toString()

            // Only a tel: address with a number after it extends the label.
            if (address.startsWith("tel:") && address.substringAfter("tel:").isNotEmpty()) {
                // Uri.decode turns "tel:%2B123" into "+123", and the label becomes "SIM (+123)".
                address = Uri.decode(address.substringAfter("tel:"))
                label += " ($address)"
            }

            // The id is 1-based, and the number has tel: removed when it is still there. Example:
            // an address of just tel: gives an empty number, while a decoded +123 or an address
            // that is not tel: stays whole.
            simAccounts.add(
                SIMAccount(
                    id = index + 1,
                    handle = phoneAccount.accountHandle,
                    label = label,
                    number = address.substringAfter("tel:")
                )
            )
        }
    } catch (ignored: Exception) {
    }
    return simAccounts
}

/**
 * The call-capable account at the given SIM slot's place in the list, or else the first one; null
 * when there is none.
 */
fun Context.getSIMHandleForSlot(slot: Int): PhoneAccountHandle? =
    getAvailableSIMCardLabels().let { it.getOrNull(slot) ?: it.firstOrNull() }?.handle

private fun Activity.selectSIMDialog(
    phoneNumber: String,
    subscriptionInfo: List<SubscriptionInfo>,
    onDismiss: () -> Unit = {},
    callback: (handle: PhoneAccountHandle) -> Unit
) {

    // The first active subscription's slot picks the call-capable account, or else the first one,
    // and the caller gets it; with no account at all the choice counts as dismissed.
    val slot = subscriptionInfo.firstOrNull()?.simSlotIndex ?: -1
    val handle = getSIMHandleForSlot(slot)
    // Either the callback or onDismiss runs, never both, and the choice is made at once with no
    // dialog.
    if (handle != null) callback.invoke(handle) else onDismiss()
}
